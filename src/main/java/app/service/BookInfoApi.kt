package app.service

import rx.ObservableResult
import app.model2.ShareInfo

/**
 * Remote book info lookup by id and type.
 */
interface BookInfoApi {
    fun getBookInfo(bookId: Int, type: Int): ObservableResult<ShareInfo>
}
