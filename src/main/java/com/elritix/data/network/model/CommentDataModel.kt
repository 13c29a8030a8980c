/*
 * Holds one String read from the comment_id JSON key, with a declared default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentDataModel(
    @Json(name = "comment_id")
    val commentId: String = ""
)
