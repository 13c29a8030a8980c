package com.elritix.data.comment

import app.comment.Comment
import app.model2.Pagination

/**
 * Extracts the list of [Comment]s from a [Pagination] object.
 */
internal object ListLatestCommentsMapper : (Pagination<Comment>) -> List<Comment> {
    /**
     * Discards pagination info and keeps only the current page.
     */
    override fun invoke(it: Pagination<Comment>): List<Comment> = it.data
}
