/*
 * Holds the ActAllModel list under key data and the integer next_id, defaulting to empty and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActAllListModel(
    @Json(name = "data") val list: List<ActAllModel> = emptyList(),
    @Json(name = "next_id") val nextId: Int = 0
)
