package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a new comment: the book, the text, the chapter (0 for the book itself), the stars and
 * the review mode.
 */
@JsonClass(generateAdapter = true)
data class CommentPostModel(
    @Json(name = "book_id") val bookId: Int,
    @Json(name = "content") val content: String,
    @Json(name = "chapter_id") val chapterId: Int,
    @Json(name = "star_count") val starCount: Int,
    @Json(name = "review_mode") val reviewMode: Int
)
