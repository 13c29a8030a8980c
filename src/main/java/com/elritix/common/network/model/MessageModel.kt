package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain reply: its status code, the error text and the result text.
 */
@JsonClass(generateAdapter = true)
data class MessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "message") val message: String = ""
)
