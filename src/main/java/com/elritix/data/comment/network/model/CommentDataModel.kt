/*
 * Holds the comment_id string from a JSON object; it is required.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CommentDataModel(
    @Json(name = "comment_id")
    val commentId: String
)
