/*
 * Holds the data key's operation entries and the total count, each with an empty default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActOperationListModel(
    @Json(name = "data") val list: List<ActOperationModel> = listOf(),
    @Json(name = "total") val total: Int = 0
)
