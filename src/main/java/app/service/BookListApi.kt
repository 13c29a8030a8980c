/*
 * Declares book list queries by name or id, with nullable page and size Ints. The two Flowable
 * variants also take a refresh flag, and getBookListSorted takes a sort Int.
 */
package app.service

import io.reactivex.Flowable
import io.reactivex.Single

interface BookListApi {
    fun getBookListByName(name: String, page: Int?): Single<*>
    fun getBookListCount(id: Int, source: Int): Single<*>
    fun getBookListFilter(id: Int, page: Int?, name: String, size: Int?): Single<*>
    fun getBookListById(id: Int, page: Int?): Single<*>
    fun getBookListFlow(name: String, page: Int?, refresh: Boolean): Flowable<*>
    fun getBookListPage(id: Int, page: Int?, category: String, size: Int?): Single<*>
    fun getBookListSorted(page: Int?, refresh: Boolean, sort: Int): Flowable<*>
}
