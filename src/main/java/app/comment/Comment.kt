/*
 * Holds one comment with its author details, optional chapter and book, and nested replies.
 * isVoted is true only when isVote equals 1, and selected is declared outside the constructor, so
 * equals and hashCode ignore it.
 */
package app.comment

import app.model2.Chapter

data class Comment(
    val commentId: Int,
    val type: Int,
    val target: Int,
    val top: Int,
    val good: Int,
    val parentId: Int,
    val userId: Int,
    val commentTitle: String,
    val commentContent: String,
    val commentTimeSeconds: Int,
    val commentTime: String,
    val sender: Int,
    var voteNum: Int,
    var isVote: Int,
    val userNick: String,
    val userAvatar: String,
    val isVip: Boolean,
    val isAuthor: Boolean,
    val chapter: Chapter?,
    val replay: List<Comment>?,
    val discountVip: Boolean,
    val commentBook: CommentBook?,
    val userVipLevel: Int,
    val userVipType: Int
) {
    val isVoted get() = isVote == 1
    var selected = false
}
