/*
 * Resolves a chapter unlock request from the cache or the network. A cached chapter with content
 * yields an immediate result built from it. A cached chapter without content, no cache, or
 * cacheOnly with a downloaded cache leads to a network fetch, whose response goes through the
 * success handler and then a converter. Neither network branch resumes from the cache on error.
 */
package com.elritix.data

import app.model2.ChapterUnlockResult
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.j_2
import java.io.IOException
import java.util.concurrent.Callable

class UnlockChapterCallable(
    @JvmField val repository: BookDataRepository,
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val cacheOnly: Boolean,
    @JvmField val forceNetwork: Boolean,
    @JvmField val fetchFlag: Boolean,
    @JvmField val callback: Boolean
) : Callable<Any?> {

    @Throws(IOException::class)
    override fun call(): Any? = repository.store.run {
        val cache = cacheStore.getChapterDetail(bookId, chapterId)
        val handleSuccess = `BookDataRepository$tryUnlockChapter$1$handleSuccess$1`(callback, repository, bookId)

        // With cacheOnly set, a cached chapter with isDownLoad == 1 is skipped here and fetched
        // online instead.
        val r = if (cache != null && !(cacheOnly && cache.isDownLoad == 1)) {
            if (cache.content == null) {
                val online = network.fetchChapterDetail(bookId, chapterId, forceNetwork, fetchFlag)
                val saved = d_2(online) { handleSuccess.invoke(it) }
                j_2(saved) { `BookDataRepository$tryUnlockChapter$1$2`.INSTANCE.invoke(it) }
            } else {
                // This result is built directly from the cache with no network call, and
                // handleSuccess is not run on this path.
                bd.SingleStream.just(ChapterUnlockResult(true, 0, "", app.mapper.ModelMapper.toChapterDetail(cache), null, false, 0, null))
            }
        } else {
            val online = network.fetchChapterDetail(bookId, chapterId, forceNetwork, fetchFlag)
            val saved = d_2(online) { handleSuccess.invoke(it) }
            j_2(saved) { `BookDataRepository$tryUnlockChapter$1$1`.INSTANCE.invoke(it) }
        }

        r
    }
}
