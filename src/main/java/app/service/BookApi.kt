/*
 * Declares remote and cached book operations. Most reads return untyped Singles, and several
 * return typed Observables: id lists, ChapterBuyInfo, PromptInfo and string-to-int maps. Some
 * calls return the concrete subscribeOn operator types, which ties implementations to building
 * those results with subscribeOn. Setters such as setBookFlag, setBookPosition and deleteBook
 * return Unit, so callers get no completion signal.
 */
package app.service

import io.reactivex.Observable
import io.reactivex.Completable
import app.model2.ChapterBuyInfo
import app.model2.PromptInfo
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.Flowable
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.Single

interface BookApi {
    fun getBooksByIds(ids: IntArray, refresh: Boolean): Observable<List<Int>>
    fun getBookPreview(bookId: Int): Single<*>

    fun getBookCollection(bookId: Int): Observable<ChapterBuyInfo>
    fun getBookUpdate(bookId: Int): CompletableSubscribeOn
    /**
     * The cursor is a String and the keyword is nullable; fetchDefaultBooks calls this with 50,
     * "0" and null.
     */
    fun searchBook(limit: Int, cursor: String, keyword: String?): Single<*>
    fun setBookFlag(bookId: Int)
    fun setBookPosition(bookId: Int, position: Int)
    fun getBooksByTag(tagId: Int, page: Int): Single<*>
    /**
     * bookId is nullable here, unlike every other bookId in this interface.
     */
    fun reportBookRead(bookId: Int?, url: String, chapterId: Int, last: Int, current: Int)
    fun getBookDesc(bookId: Int): Single<*>
    fun getBookTags(bookId: Int): Single<*>
    fun clearBookFlag(bookId: Int)
    /**
     * A property rather than a function, so it takes no book id.
     */
    val bookRecent: Flowable<*>
    fun getBookHot(bookId: Int): Single<*>
    fun getBookScore(bookId: Int, value: Int): Single<*>
    fun getBookCover(bookId: Int, refresh: Boolean): SingleSubscribeOn<*>
    fun getBookAuthor(bookId: Int): Single<*>
    fun getBookRelatedSingle(bookId: Int): Single<*>
    fun getBookCount(bookId: Int): Single<*>
    fun getBookRank(type: Int, bookId: Int): Single<*>
    fun updateBookInfo(bookId: Int): Completable
    fun getBookSummary(bookId: Int): Single<*>
    fun setBookOpen(bookId: Int, open: Boolean)
    fun clearBookCache()
    fun getBookCategory(bookId: Int): Single<*>
    fun getBookStream(bookId: Int): FlowableSubscribeOn<*>
    /**
     * Four positional Booleans follow page, so named arguments keep their order from being
     * swapped.
     */
    fun getBookList(bookId: Int, page: Int, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): Observable<*>
    fun removeBookFlag(bookId: Int)
    fun getBookNew(bookId: Int, page: Int): Observable<Map<String, Int>>
    fun getBookFilter(bookId: Int, page: Int, params: Map<*, *>): CompletableSubscribeOn
    fun getBookStatus(bookId: Int): Observable<PromptInfo>
    fun deleteBook(bookId: Int)
    fun getBookCompletable(bookId: Int, chapterId: Int): Completable
    fun getBookFree(bookId: Int, refresh: Boolean): SingleSubscribeOn<*>
}
