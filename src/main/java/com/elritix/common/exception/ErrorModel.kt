/*
 * Pairs an error code with its description; JSON fields that are absent default to -2 and empty
 * text.
 */
package com.elritix.common.exception

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "code")
    val code: Int = -2,
    @Json(name = "desc")
    val desc: String = ""
)
