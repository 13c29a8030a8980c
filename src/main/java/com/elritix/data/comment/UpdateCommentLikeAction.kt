package com.elritix.data.comment

import commententity.CommentLike
import io.reactivex.disposables.Disposable

/**
 * Action to store the like status of a comment in the local database.
 *
 * @param repository The [CommentDataRepository] instance.
 * @param id The ID of the comment.
 * @param liked `true` if the comment is liked, `false` otherwise.
 */
internal class UpdateCommentLikeAction(
    private val repository: CommentDataRepository,
    private val id: Int,
    private val liked: Boolean,
) : (Disposable) -> Unit {
    /**
     * Runs on subscription with the disposable unused, so the like state is written locally before
     * the network result arrives, even if the request later fails.
     */
    override fun invoke(disposable: Disposable) {
        repository.apiClient.database.database
            .commentDao()
            .insert(CommentLike(id, liked))
    }
}
