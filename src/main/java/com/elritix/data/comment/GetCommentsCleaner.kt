package com.elritix.data.comment

import app.comment.Comment
import app.model2.Pagination

/**
 * Deletes the fetched comments from the local database and passes the page on.
 *
 * @param repository The [CommentDataRepository] instance.
 */
internal class GetCommentsCleaner(
    private val repository: CommentDataRepository
) : (Pagination<Comment>) -> Pagination<Comment> {
    override fun invoke(it: Pagination<Comment>): Pagination<Comment> {
        // Deletes local copies of every comment on the fetched page, one DAO call per comment; an
        // empty page deletes nothing.
        it.data.forEach { comment ->
            repository.apiClient.database.holder.db.commentDao()
                .deleteComment(comment.commentId)
        }
        // The same page object is returned unchanged so the chain can keep mapping it.
        return it
    }
}
