/*
 * Returns the shelf's stored book as a Single while it is fresh; otherwise fetches it from the
 * API, saves it through the database, and falls back to the stored copy on error.
 */
package com.elritix.data

import com.elritix.common.transform.transformSingle
import entity.Book
import io.reactivex.Single
import java.util.concurrent.Callable

class BookShelfBookCallable(
    @JvmField val bookShelf: BookShelfDataRepository,
    @JvmField val bookId: Int,
    @JvmField val forceRefresh: Boolean
) : Callable<Single<Book>> {
    override fun call(): Single<Book> = bookShelf.store.run {
        // createTime is in seconds and is scaled by 1000 to compare with milliseconds. A true
        // bookUpdateState also forces a refetch.
        val t = database.holder.database.getBookDao().findBook(bookId)
        // serve the stored book while it is fresh and no refresh is forced
        if (t != null && System.currentTimeMillis() - t.createTime * 1000L <= bookShelf.localCacheDuration && !forceRefresh && !t.bookUpdateState) {
            Single.just(t)
        } else {
            val remote = network.api.getBook(bookId).transformSingle()
            val mapped = remote.map { database.saveBook(it) }
            // With no stored book, the original error is passed on unchanged.
            mapped.onErrorResumeNext { error: Throwable -> if (t != null) Single.just(t) else Single.error(error) }
        }
    }
}
