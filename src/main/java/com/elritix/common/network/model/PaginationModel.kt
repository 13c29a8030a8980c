package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of a list: its items, the total, and where the next page starts (next_offset or next_id,
 * whichever the endpoint uses).
 */
@JsonClass(generateAdapter = true)
data class PaginationModel<T>(
    @Json(name = "data") val data: List<T> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "next_offset") val next: Int? = null,
    @Json(name = "next_id") val nextToken: String? = null
)
