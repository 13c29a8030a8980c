package app.service

import rx.ObservableResult
import app.model2.ComplaintChapter
import app.model2.Message

/**
 * Remote book detail lookups by id or name.
 */
interface BookDetailApi {
    fun getBookDetail(bookId: Int, name: String): ObservableResult<*>
    fun getBookDetailByName(name: String): ObservableResult<Message>
    fun getBookRelated(bookId: Int, chapterId: Int): ObservableResult<ComplaintChapter>
}
