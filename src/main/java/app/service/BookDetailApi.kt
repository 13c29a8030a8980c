/*
 * Declares book detail lookups by id and name, or by name alone, plus a related-chapters call
 * emitting ComplaintChapter.
 */
package app.service

import io.reactivex.Observable
import app.model2.ComplaintChapter
import app.model2.Message

interface BookDetailApi {
    fun getBookDetail(bookId: Int, name: String): Observable<*>
    fun getBookDetailByName(name: String): Observable<Message>
    fun getBookRelated(bookId: Int, chapterId: Int): Observable<ComplaintChapter>
}
