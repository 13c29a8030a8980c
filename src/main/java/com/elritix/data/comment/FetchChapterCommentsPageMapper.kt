package com.elritix.data.comment

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel

/**
 * Maps a [PaginationModel] of [CommentModel] from the network to a list of [CommentModel]s.
 */
internal object FetchChapterCommentsPageMapper : (PaginationModel<CommentModel>) -> List<CommentModel> {
    /**
     * Drops the pagination fields and keeps only the current page's comment models, still in
     * network form.
     */
    override fun invoke(it: PaginationModel<CommentModel>): List<CommentModel> = it.data
}
