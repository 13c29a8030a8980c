/*
 * Writes a comment's like record and reads one back by its integer id.
 */
package app.data.commentlike

import commententity.CommentLike

/**
 * The like flags of comments in the `comment_like` table.
 */
interface CommentLikeDao {
    fun insert(commentLike: CommentLike)

    /** Null when the comment was never liked or unliked here. */
    fun findById(id: Int): CommentLike?
}
