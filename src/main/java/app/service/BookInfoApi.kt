/*
 * Declares one call emitting ShareInfo for a book id and an integer type.
 */
package app.service

import io.reactivex.Observable
import app.model2.ShareInfo

interface BookInfoApi {
    fun getBookInfo(bookId: Int, type: Int): Observable<ShareInfo>
}
