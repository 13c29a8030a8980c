/*
 * A paged search answers a Single of a pair, first the total count, then that page's books.
 * History is saved, deleted and cleared without a result, and read back as a Flowable that may
 * emit again.
 */
package repository

import com.elritix.data.network.model.SearchBookModel
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Book search by keyword, filter and name, the hot words and books, and the search history kept on
 * the device. Paged results come as the total and the books of the page.
 */
interface SearchRepository {
    /**
     * Only keyword and page are required. Every filter after them may be null.
     */
    fun searchBook(
        keyword: String,
        page: Int,
        pageSort: String?,
        bookType: String?,
        finishType: String?,
        countryId: String?,
        isOnlyFree: Boolean?,
        updateTime: String?,
        userId: Int?,
        wordCountType: Int?
    ): Single<Pair<Int, List<SearchBookModel>>>

    fun deleteSearchHistory(value: String?)

    /**
     * searchFilter has two overloads. This one narrows a keyword by sex, and the one below filters
     * by the free flag, role, sex weight and country, with no keyword.
     */
    fun searchFilter(page: Int, keyword: String, sex: String?): Single<Pair<Int, List<SearchBookModel>>>

    fun saveSearchHistory(keyword: String)

    fun getSearchHistory(limit: Int?): Flowable<List<String>>

    /** The hot words and the hot books. */
    fun searchHotBook(): Single<Pair<List<String>, List<SearchBookModel>>>

    fun searchFilter(
        page: Int,
        isOnlyFree: Boolean,
        roleId: String?,
        sexWeight: String?,
        countryId: String?
    ): Single<Pair<Int, List<SearchBookModel>>>

    /** Id and name of each book whose name matches. */
    fun searchBookByName(bookName: String): Single<List<Pair<Int, String>>>

    fun clearSearchHistory()

    fun searchHotWordNew(): Flowable<List<String>>
}
