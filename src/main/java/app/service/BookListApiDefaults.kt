/*
 * fetchBookList calls getBookListPage with a null page, an empty category by default and an
 * optional size.
 */
package app.service

import io.reactivex.Single

fun BookListApi.fetchBookList(id: Int, size: Int? = null, category: String = ""): Single<*> =
    getBookListPage(id, null, category, size)
