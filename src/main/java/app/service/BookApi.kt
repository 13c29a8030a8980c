package app.service

import io.reactivex.Observable
import io.reactivex.Completable
import app.model2.ChapterBuyInfo
import app.model2.PromptInfo
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.Completable as g_2
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.Flowable as q_2
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.Single as j_2

/**
 * Remote book endpoints; refresh flags ask for fresh data over cached data.
 */
interface BookApi {
    fun getBooksByIds(ids: IntArray, refresh: Boolean): Observable<List<Int>>
    fun getBookPreview(bookId: Int): j_2<*>

    fun getBookCollection(bookId: Int): Observable<ChapterBuyInfo>
    fun getBookUpdate(bookId: Int): CompletableSubscribeOn
    /**
     * Cursor-based search; the keyword may be null.
     */
    fun searchBook(limit: Int, cursor: String, keyword: String?): j_2<*>
    fun setBookFlag(bookId: Int)
    fun setBookPosition(bookId: Int, position: Int)
    fun getBooksByTag(tagId: Int, page: Int): j_2<*>
    /**
     * Reports reading from the last position to the current one in a chapter; the book id may be
     * null.
     */
    fun reportBookRead(bookId: Int?, url: String, chapterId: Int, last: Int, current: Int)
    fun getBookDesc(bookId: Int): j_2<*>
    fun getBookTags(bookId: Int): j_2<*>
    fun clearBookFlag(bookId: Int)
    val bookRecent: q_2<*>
    fun getBookHot(bookId: Int): j_2<*>
    fun getBookScore(bookId: Int, value: Int): j_2<*>
    fun getBookCover(bookId: Int, refresh: Boolean): SingleSubscribeOn<*>
    fun getBookAuthor(bookId: Int): j_2<*>
    fun getBookRelatedSingle(bookId: Int): j_2<*>
    fun getBookCount(bookId: Int): j_2<*>
    fun getBookRank(type: Int, bookId: Int): j_2<*>
    fun updateBookInfo(bookId: Int): Completable
    fun getBookSummary(bookId: Int): j_2<*>
    fun setBookOpen(bookId: Int, open: Boolean)
    fun clearBookCache()
    fun getBookCategory(bookId: Int): j_2<*>
    fun getBookStream(bookId: Int): FlowableSubscribeOn<*>
    /**
     * The four flags are passed through unchanged as the caller supplies them.
     */
    fun getBookList(bookId: Int, page: Int, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): Observable<*>
    fun removeBookFlag(bookId: Int)
    fun getBookNew(bookId: Int, page: Int): Observable<Map<String, Int>>
    fun getBookFilter(bookId: Int, page: Int, params: Map<*, *>): CompletableSubscribeOn
    fun getBookStatus(bookId: Int): Observable<PromptInfo>
    fun deleteBook(bookId: Int)
    fun getBookCompletable(bookId: Int, chapterId: Int): g_2
    fun getBookFree(bookId: Int, refresh: Boolean): SingleSubscribeOn<*>
}
