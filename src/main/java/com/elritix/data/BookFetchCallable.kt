/*
 * Builds, on call, the reactive source for one book request: mode 0 loads the book record and any
 * other mode loads the book's chapter catalog. Each branch first checks local storage (the book
 * DAO or the catalog cache) and, when that copy is usable, builds the stream from it. Otherwise it
 * calls the network API, hands the response to a save step bound to the repository, and on failure
 * resumes with a fallback built from the stored copy. The result is typed Any?, so callers must
 * know which stream each mode yields.
 */
package com.elritix.data

import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.j_2
import java.io.IOException
import java.util.concurrent.Callable

class BookFetchCallable(
    @JvmField val bookId: Int,
    @JvmField val mode: Int,
    @JvmField val repository: BookDataRepository,
    @JvmField val forceRefresh: Boolean
) : Callable<Any?> {

    @Throws(IOException::class)
    override fun call(): Any? {
        val store = repository.store
        return when (mode) {
            0 -> {
                // t.time is multiplied by 1000, so it is held in seconds while cacheTtl is in
                // milliseconds: time 50 and now 80,000 ms give an age of 30,000 ms. A null t skips
                // the cache but is still handed to the fallback below.
                val t = store.database.database.db.bookDao().getBookById(bookId)
                // serve the stored book while it is fresh and no refresh is forced
                if (t != null && System.currentTimeMillis() - t.time * 1000L <= repository.cacheTtl && !forceRefresh && !t.isRecommended) {
                    j_2(bd.SingleStream.just(t)) { `BookDataRepository$getBook$1$4`.INSTANCE.invoke(it) }
                } else {
                    val remote = androidx.activity.t_2.c(store.network.api.getBook(bookId))
                    val saveBook = `BookDataRepository$getBook$1$1`(repository)
                    val mapped = j_2(remote) { saveBook.invoke(it) }
                    val fallback = `BookDataRepository$getBook$1$2`(t)
                    // SingleResumeNext swaps an error from the request or the save step for the
                    // stream the fallback builds from t, which may be null.
                    val resumed = SingleResumeNext(mapped) { fallback.invoke(it) }
                    j_2(resumed) { `BookDataRepository$getBook$1$3`.INSTANCE.invoke(it) }
                }
            }
            else -> { // book catalog
                // A null catalog counts as empty, and an empty catalog always goes to the network
                // even when forceRefresh is false.
                val chapters = store.cacheStore.getCatalogList(bookId) ?: emptyList()
                if (!forceRefresh && chapters.isNotEmpty()) {
                    bd.SingleStream.just(chapters.map { app.mapper.ModelMapper.toChapter(it, bookId) })
                } else {
                    val remote = androidx.activity.t_2.c(store.network.api.getBookCatalog(bookId, 0, null))
                    val saveCatalog = `BookDataRepository$getBookCatalog$1$1`(repository, bookId)
                    val saved = d_2(remote) { saveCatalog.invoke(it) }
                    val toChapters = `BookDataRepository$getBookCatalog$1$2`(bookId)
                    val mapped = j_2(saved) { toChapters.invoke(it) }
                    // The fallback gets the cached chapters, which may be the empty list from
                    // above.
                    val fallback = `BookDataRepository$getBookCatalog$1$3`(chapters, bookId)
                    SingleResumeNext(mapped) { fallback.invoke(it) }
                }
            }
        }
    }
}
