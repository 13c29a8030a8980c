/*
 * Converts a network comment-list response into the domain CommentList, mapping each recommended
 * and linked comment through toComment.
 */
package com.elritix.data.comment

import app.comment.CommentList
import com.elritix.data.comment.network.model.CommentListModel

/**
 * Maps a [CommentListModel] to a [CommentList] domain object.
 */
internal object BookDetailCommentsMapper : (CommentListModel) -> CommentList {
    override fun invoke(it: CommentListModel): CommentList {
        // Null source lists stay null, not empty.
        return CommentList(
            it.recommendComment?.map { model -> model.toComment() },
            it.linkComment?.map { model -> model.toComment() }
        )
    }
}
