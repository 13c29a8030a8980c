package com.elritix.data.comment

import androidx.appcompat.widget.h_2
import com.tencent.mmkv.MMKV
import com.elritix.data.comment.network.model.CommentModel

/**
 * Caches the chapter's end comments and sets a fetch timestamp.
 *
 * @param repository The [CommentDataRepository] instance.
 * @param chapterId The ID of the chapter.
 * @param userId The current user's ID.
 */
internal class FetchChapterCommentsCacher(
    private val repository: CommentDataRepository,
    private val chapterId: Int,
    private val userId: Int,
) : (List<CommentModel>) -> Unit {
    override fun invoke(list: List<CommentModel>) {
        val cache = repository.apiClient.cache
        val currentTimeMillis = System.currentTimeMillis()
        // The store is keyed per chapter and the value is also keyed by chapter ID, so each
        // chapter's cached comments are replaced whole on every fetch.
        val mmkv = MMKV.mmkvWithID("book:$chapterId:chapter:end_comment")
        MMKV.mmkvWithID("book:$chapterId:chapter:end_comment")
        // Serializes the list to JSON with the cache's serializer
        val json = h_2.t(cache.client.serializer, CommentModel::class.java, list)
        mmkv.k(chapterId.toString(), json)
        // The fetch time is stored per chapter and per user, so a different user does not reuse
        // another user's freshness timestamp.
        MMKV.defaultMMKV().j(currentTimeMillis, "chapter:$chapterId:end_comments_time:$userId")
    }
}
