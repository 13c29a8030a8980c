package com.elritix.data

import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.internal.operators.single.j_2
import java.util.concurrent.Callable

/**
 * Bookshelf copy of the book lookup in BookFetchCallable, with the same freshness rule.
 */
class BookShelfBookCallable(
    @JvmField val bookShelf: BookShelfDataRepository,
    @JvmField val bookId: Int,
    @JvmField val forceRefresh: Boolean
) : Callable<Any?> {
    override fun call(): Any? = bookShelf.store.run {
        val t = database.database.db.bookDao().getBookById(bookId)
        // serve the stored book while it is fresh and no refresh is forced
        if (t != null && System.currentTimeMillis() - t.time * 1000L <= bookShelf.cacheTtl && !forceRefresh && !t.isRecommended) {
            j_2(bd.SingleStream.just(t)) { `BookShelfDataRepository$getBook$1$4`.INSTANCE.invoke(it) }
        } else {
            val remote = androidx.activity.t_2.c(network.api.getBook(bookId))
            val saveBook = `BookShelfDataRepository$getBook$1$1`(bookShelf)
            val mapped = j_2(remote) { saveBook.invoke(it) }
            // The stored book, possibly null, is used if the remote request fails.
            val fallback = `BookShelfDataRepository$getBook$1$2`(t)
            val resumed = SingleResumeNext(mapped) { fallback.invoke(it) }
            j_2(resumed) { `BookShelfDataRepository$getBook$1$3`.INSTANCE.invoke(it) }
        }
    }
}
