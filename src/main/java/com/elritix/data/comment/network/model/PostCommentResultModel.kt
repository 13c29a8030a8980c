package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply to a new comment; data holds the new comment's id.
 */
@JsonClass(generateAdapter = true)
internal data class PostCommentResultModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val description: String = "",
    @Json(name = "data") val data: CommentDataModel? = null
)
