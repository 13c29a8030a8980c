/*
 * Produces the stream for one chapter's detail, choosing between the cached chapter and a network
 * fetch. A cached chapter with content is served from the cache. A cached chapter without content
 * is fetched again, with the cache as the fallback. With no cache, or with cacheOnly set and the
 * cached chapter downloaded, the request goes straight to the network with no fallback. Each
 * network result passes through a success handler built from callback, the repository and bookId
 * before it is converted.
 */
package com.elritix.data

import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.j_2
import java.io.IOException
import java.util.concurrent.Callable

class ChapterDetailCallable(
    @JvmField val repository: BookDataRepository,
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val cacheOnly: Boolean,
    @JvmField val fetchFlag: Boolean,
    @JvmField val callback: Boolean
) : Callable<Any?> {

    // never set for this request
    @JvmField
    val preview: Boolean = false

    @Throws(IOException::class)
    override fun call(): Any? = repository.store.run {
        val cache = cacheStore.getChapterDetail(bookId, chapterId)
        val handleSuccess = `BookDataRepository$getChapterDetailNew$1$handleSuccess$1`(callback, repository, bookId)

        // When cacheOnly is true, a cached chapter with isDownLoad == 1 is skipped here and
        // fetched online instead. The cache is used only when it exists and that case does not
        // apply.
        val r = if (cache != null && !(cacheOnly && cache.isDownLoad == 1)) {
            if (cache.content == null) {
                val online = network.fetchChapterDetail(bookId, chapterId, preview, fetchFlag)
                val onSuccess = `BookDataRepository$getChapterDetailNew$1$4`(handleSuccess)
                val saved = d_2(online) { onSuccess.invoke(it) }
                // falls back to the cached chapter on failure
                val withCache = j_2(saved) { `BookDataRepository$getChapterDetailNew$1$5`.INSTANCE.invoke(it) }
                    .h(cache)
                j_2(withCache) { `BookDataRepository$getChapterDetailNew$1$6`.INSTANCE.invoke(it) }
            } else {
                j_2(bd.SingleStream.just(cache)) { `BookDataRepository$getChapterDetailNew$1$7`.INSTANCE.invoke(it) }
            }
        } else {
            val online = network.fetchChapterDetail(bookId, chapterId, preview, fetchFlag)
            val onSuccess = `BookDataRepository$getChapterDetailNew$1$1`(handleSuccess)
            val saved = d_2(online) { onSuccess.invoke(it) }
            val mapped = j_2(saved) { `BookDataRepository$getChapterDetailNew$1$2`.INSTANCE.invoke(it) }
            j_2(mapped) { `BookDataRepository$getChapterDetailNew$1$3`.INSTANCE.invoke(it) }
        }

        r
    }
}
