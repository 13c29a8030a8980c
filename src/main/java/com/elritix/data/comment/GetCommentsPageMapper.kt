package com.elritix.data.comment

import app.comment.Comment
import app.model2.Pagination
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel

/**
 * Maps a [PaginationModel] of [CommentModel] to [Pagination] of [Comment] domain objects.
 */
internal object GetCommentsPageMapper : (PaginationModel<CommentModel>) -> Pagination<Comment> {
    /**
     * Page metadata comes from the network model; only the items are converted to domain comments.
     */
    override fun invoke(it: PaginationModel<CommentModel>): Pagination<Comment> =
        it.toPage { it.data.map { model -> model.toComment() } }
}
