package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One ranking tab with the filters it offers.
 */
@JsonClass(generateAdapter = true)
data class RankingTabModel(
    @Json(name = "zone") val zone: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "filter") val filter: List<RankingSelectModel> = emptyList(),
    @Json(name = "tab_id") val tabId: Int = 0,
    @Json(name = "is_selected") val isSelected: Boolean = false,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "icon") val icon: String = ""
)
