package app.service

import rx.ObservableResult
import com.elritix.data.BookDataRepository

/**
 * Loads a book list, passing false as the final flag.
 */
fun BookDataRepository.fetchBooks(bookId: Int, page: Int, refresh: Boolean = false): ObservableResult<*> =
    loadBookList(bookId, page, refresh, false)

/**
 * Default fetch: 50 results from cursor "0" with no keyword.
 */
fun BookApi.fetchDefaultBooks(): ObservableResult<*> = searchBook(50, "0", null)
