/*
 * Holds one JSON object's name, type, TTL and data values; each has a default that the adapter
 * falls back on when its key is missing.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerModel constructor(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "type")
    val type: Int = -1,
    @Json(name = "TTL")
    val TTL: Int = 0,
    @Json(name = "data")
    val data: String = ""
)
