/*
 * Turns a post-comment network result into the domain PostCommentResult, copying code and
 * description unchanged.
 */
package com.elritix.data.comment

import app.comment.CommentData
import app.comment.PostCommentResult
import com.elritix.data.comment.network.model.PostCommentResultModel

/**
 * Maps a [PostCommentResultModel] to a [PostCommentResult] domain object.
 */
internal object SendCommentsMapper : (PostCommentResultModel) -> PostCommentResult {
    override fun invoke(it: PostCommentResultModel): PostCommentResult = PostCommentResult(
        it.code,
        it.description,
        it.data?.let {
            // A missing data payload gives null CommentData; otherwise only its commentId is kept.
            CommentData(
                it.commentId,
            )
        }
    )
}
