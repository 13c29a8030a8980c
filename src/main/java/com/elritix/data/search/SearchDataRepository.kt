/*
 * Provides search data for the app. Each search, filter, hot-list and name lookup builds a request
 * model, sends it through the remote search API, passes the reply through transformSingle, and
 * maps it to a (total, items) pair or a plain list. Search history is read and written through the
 * local database's DAO. Where a request lacks a country, the country id from key-value storage
 * fills it in. All three sources are fetched from the injected cache on each access rather than
 * held between calls.
 */
package com.elritix.data.search

import com.elritix.common.transform.RxStore
import com.elritix.common.transform.transformSingle
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import app.search.SearchCache
import entity.ChapterRecord
import repository.SearchRepository
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class SearchDataRepository(val cache: SearchCache) : SearchRepository {

    // One day in milliseconds
    val cacheDurationMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    /**
     * These are getters, not stored fields, so each use reads the API, DAO or storage from cache
     * again and picks up whatever cache holds at that moment.
     */
    private val searchApi
        get() = cache.remoteDataSource.searchApi
    private val searchHistoryDao
        get() = cache.localDataStore.database.searchHistoryDao()
    private val keyValueStorage
        get() = cache.keyValueStorage

    /**
     * The result is the reply's total paired with its data list; categoryId is always sent as null
     * here.
     */
    override fun searchBook(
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
    ) = searchApi.searchBook(
        SearchModel(
            page = page,
            keyword = keyword,
            countryId = if (isOnlyFree == true && countryId.isNullOrEmpty()) {
                // The stored id replaces the argument only when isOnlyFree is exactly true and
                // countryId is null or empty; for example, isOnlyFree = null with countryId = ""
                // sends "" unchanged.
                keyValueStorage.getCountryId()
                    .toString()
            } else {
                countryId
            },
            categoryId = null,
            userId = userId,
            wordCountType = wordCountType,
            updateTime = updateTime,
            pageSort = pageSort,
            bookType = bookType,
            finishType = finishType,
        )
    ).transformSingle().map { pagination ->
        pagination.total to pagination.data
    }

    override fun deleteSearchHistory(value: String?) {
        searchHistoryDao.storeKey(value)
    }

    /**
     * The sex argument travels in the request's countryId field; fields not named here take
     * SearchModel's own defaults.
     */
    override fun searchFilter(
        page: Int,
        keyword: String,
        sex: String?
    ) = searchApi.searchFilter(
        SearchModel(
            page = page,
            keyword = keyword,
            countryId = sex
        )
    ).transformSingle().map { filter -> filter.total to filter.data }

    override fun saveSearchHistory(keyword: String) {
        // The keyword is stored as a ChapterRecord whose second field is null.
        searchHistoryDao.insert(ChapterRecord(keyword, null))
    }

    override fun getSearchHistory(limit: Int?): Flowable<List<String>> {
        // A null limit falls back to five entries; the Flowable comes straight from the DAO query.
        return searchHistoryDao.queryById(limit ?: 5)
    }

    /**
     * Pairs the query words of the hot-word list with the hot book list, both fetched for the
     * stored country.
     */
    override fun searchHotBook() =
        searchApi.searchHotBook(keyValueStorage.getCountryId()).transformSingle().map { hotBook ->
            hotBook.hotWordList.map { it.queryWord } to hotBook.bookList
        }

    /**
     * Sends an empty keyword, with roleId in updateTime and sexWeight in pageSort; when isOnlyFree
     * is false no country is sent at all, so (false, countryId = "7") sends null.
     */
    override fun searchFilter(
        page: Int,
        isOnlyFree: Boolean,
        roleId: String?,
        sexWeight: String?,
        countryId: String?
    ) = searchApi.searchFilter(
        SearchModel(
            page = page,
            keyword = "",
            countryId = if (isOnlyFree) {
                // Only a missing value falls back to the stored one; an empty one is sent as is
                if (countryId == null) {
                    keyValueStorage.getCountryId()
                        .toString()
                } else {
                    countryId
                }
            } else {
                null
            },
            updateTime = roleId,
            pageSort = sexWeight,
            bookType = null,
            finishType = null,
        )
    ).transformSingle().map { filter -> filter.total to filter.data }

    /**
     * Asks for page 0 and keeps only each result's id and name as pairs, dropping the total.
     */
    override fun searchBookByName(bookName: String) =
        searchApi.searchBookByName(
            SearchByBookNameModel(
                0,
                bookName = bookName,
                countryId = keyValueStorage.getCountryId()
            )
        ).transformSingle().map { pagination -> pagination.data.map { it.id to it.name } }

    override fun clearSearchHistory() {
        // Removes all history entries via the DAO's deleteAll.
        searchHistoryDao.deleteAll()
    }

    /**
     * The block makes the same request as searchHotBook and waits on it with blockingGet, so it
     * yields only the word list, holds its thread until the reply arrives, and rethrows a failed
     * request as an exception.
     */
    override fun searchHotWordNew() =
        RxStore.createFlowable("hot_words") {
            // The fetch runs on the io scheduler and gives the words themselves.
            searchApi.searchHotBook(keyValueStorage.getCountryId()).transformSingle().map { hotBook ->
                hotBook.hotWordList.map { it.queryWord }
            }.blockingGet()
        }
}
