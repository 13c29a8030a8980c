/*
 * Stores a chapter's paragraph comment counts in the cache store with the current time and
 * userId(), which ParagraphCommentsCallable later reads to judge freshness.
 */
package com.elritix.data

class SaveCommentsAction(
    @JvmField val repository: BookDataRepository,
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val data: Map<String, Int>
) : io.reactivex.functions.Action {
    override fun run() {
        repository.store.run { cacheStore.putParagraphComments(bookId, chapterId, data, System.currentTimeMillis(), userId()) }
    }
}
