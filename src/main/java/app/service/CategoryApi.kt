/*
 * Declares category queries where categoryId is nullable except in getCategoryPage, which adds two
 * nullable Int arguments. Lists arrive as Flowables, the rest as Singles.
 */
package app.service

import io.reactivex.Flowable
import io.reactivex.Single

interface CategoryApi {
    fun getCategoryFlow(categoryId: Int?): Flowable<*>

    fun getCategoryList(name: String, page: Int?, categoryId: Int?): Flowable<*>

    fun getCategoryTags(page: Int?, categoryId: Int?): Single<*>
    fun getCategoryBooks(name: String, categoryId: Int?): Single<*>
    fun getCategoryPage(categoryId: Int, page: Int, first: Int?, second: Int?): Single<*>
}
