package app.service

import io.reactivex.Flowable as q_2
import io.reactivex.Single as j_2

/**
 * Remote category endpoints; category id and page may be null.
 */
interface CategoryApi {
    fun getCategoryFlow(categoryId: Int?): q_2<*>

    fun getCategoryList(name: String, page: Int?, categoryId: Int?): q_2<*>

    fun getCategoryTags(page: Int?, categoryId: Int?): j_2<*>
    fun getCategoryBooks(name: String, categoryId: Int?): j_2<*>
    fun getCategoryPage(categoryId: Int, page: Int, first: Int?, second: Int?): j_2<*>
}
