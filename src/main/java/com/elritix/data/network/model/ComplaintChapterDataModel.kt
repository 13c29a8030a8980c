package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The state after a complaint: how many were made, whether the content is shielded, and the result.
 */
@JsonClass(generateAdapter = true)
data class ComplaintChapterDataModel(
    @Json(name = "number") val number: Int = 0,
    @Json(name = "is_shield") val shield: Int = 0,
    @Json(name = "status") val status: Boolean = false
)
