/*
 * Groups recommended and latest comments; either list defaults to null.
 */
package app.comment

data class CommentList(
    val recommendComment: List<Comment>? = null,
    val latestComment: List<Comment>? = null,
)
