/*
 * Carries a comment's id, which is held here as a string.
 */
package app.comment

data class CommentData(
    val commentId: String
)
