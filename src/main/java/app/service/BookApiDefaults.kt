/*
 * Adds shortcuts: fetchBooks forwards to loadBookList with false last, and fetchDefaultBooks runs
 * searchBook(50, "0", null) as an Observable.
 */
package app.service

import io.reactivex.Observable
import com.elritix.data.BookDataRepository

fun BookDataRepository.fetchBooks(bookId: Int, page: Int, refresh: Boolean = false): Observable<*> =
    loadBookList(bookId, page, refresh, false)

fun BookApi.fetchDefaultBooks(): Observable<*> = searchBook(50, "0", null).toObservable()
