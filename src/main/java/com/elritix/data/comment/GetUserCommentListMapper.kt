package com.elritix.data.comment

import app.comment.Comment
import com.elritix.data.comment.network.model.CommentModel

/**
 * Maps a list of [CommentModel]s to a list of [Comment] domain objects.
 */
internal object GetUserCommentListMapper : (List<CommentModel>) -> List<Comment> {
    /**
     * Order and size are kept; an empty list maps to an empty list.
     */
    override fun invoke(it: List<CommentModel>): List<Comment> = it.map { model -> model.toComment() }
}
