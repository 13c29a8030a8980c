package com.elritix.data.comment

import com.squareup.moshi.Types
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
        val moshi = repository.apiClient.remote.moshi
        val currentTimeMillis = System.currentTimeMillis()
        // The store is keyed per chapter and the value is also keyed by chapter ID, so each
        // chapter's cached comments are replaced whole on every fetch.
        val mmkv = MMKV.mmkvWithID("book:$chapterId:chapter:end_comment")
        MMKV.mmkvWithID("book:$chapterId:chapter:end_comment")
        // Serializes the list to JSON with the network's Moshi
        val json = moshi.adapter<List<CommentModel>>(Types.newParameterizedType(List::class.java, CommentModel::class.java)).toJson(list)
        mmkv.encode(chapterId.toString(), json)
        // The fetch time is stored per chapter and per user, so a different user does not reuse
        // another user's freshness timestamp.
        MMKV.defaultMMKV().encode("chapter:$chapterId:end_comments_time:$userId", currentTimeMillis)
    }
}
