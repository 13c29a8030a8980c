/*
 * fetchCategory calls getCategoryList with a null page and an optional categoryId.
 */
package app.service

import io.reactivex.Flowable

fun CategoryApi.fetchCategory(name: String, categoryId: Int? = null): Flowable<*> = getCategoryList(name, null, categoryId)
