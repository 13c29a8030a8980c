package app.service

import rx.ObservableResult

/**
 * Loads a book list page with no page number.
 */
fun BookListApi.fetchBookList(id: Int, size: Int? = null, category: String = ""): ObservableResult<*> =
    getBookListPage(id, null, category, size)
