package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The comments of a book: the picked ones (jx_list) and the latest ones (zx_list).
 */
@JsonClass(generateAdapter = true)
data class CommentListModel(
    @Json(name = "jx_list") val recommendComment: List<CommentModel>? = null,
    @Json(name = "zx_list") val linkComment: List<CommentModel>? = null
)
