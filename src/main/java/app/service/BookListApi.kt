package app.service

import io.reactivex.Flowable as q_2
import io.reactivex.Single as j_2

/**
 * Remote book list endpoints; page and size may be null.
 */
interface BookListApi {
    fun getBookListByName(name: String, page: Int?): j_2<*>
    fun getBookListCount(id: Int, source: Int): j_2<*>
    fun getBookListFilter(id: Int, page: Int?, name: String, size: Int?): j_2<*>
    fun getBookListById(id: Int, page: Int?): j_2<*>
    fun getBookListFlow(name: String, page: Int?, refresh: Boolean): q_2<*>
    fun getBookListPage(id: Int, page: Int?, category: String, size: Int?): j_2<*>
    fun getBookListSorted(page: Int?, refresh: Boolean, sort: Int): q_2<*>
}
