package app.service

import io.reactivex.Observable

/**
 * Loads a book list page with no page number.
 */
fun BookListApi.fetchBookList(id: Int, size: Int? = null, category: String = ""): Observable<*> =
    getBookListPage(id, null, category, size)
