package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One RankTitle entry; its fields are those of app.model2.RankTitle.
 */
@JsonClass(generateAdapter = true)
data class RankTitleModel(
    @Json(name = "rank_id") val rankId: Int = 0,
    @Json(name = "rank_name") val rankName: String = "",
    @Json(name = "deep_link") val deepLink: String = ""
)
