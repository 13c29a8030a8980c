package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The popup of one position: its type and its actions by key.
 */
@JsonClass(generateAdapter = true)
data class UserActionPopModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "actions") val actions: Map<String, UserActionPopActionDetailModel> = emptyMap()
)
