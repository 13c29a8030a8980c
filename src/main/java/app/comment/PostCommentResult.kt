/*
 * Result of posting a comment: code, description and optional comment data.
 */
package app.comment

data class PostCommentResult(
    val code: Int,
    val desc: String,
    val data: CommentData?
)
