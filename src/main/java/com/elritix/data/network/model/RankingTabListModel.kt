package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/bookRank.list: the ranking tabs.
 */
@JsonClass(generateAdapter = true)
data class RankingTabListModel(
    @Json(name = "list") val list: List<RankingTabModel> = emptyList()
) {
    /** The tabs, as the ranking repository reads them. */
    val tabs: List<RankingTabModel> get() = list
}
