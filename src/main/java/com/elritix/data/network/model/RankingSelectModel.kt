package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One filter of a ranking tab.
 */
@JsonClass(generateAdapter = true)
data class RankingSelectModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "title_tips") val titleTips: String = "",
    @Json(name = "title_default") val titleDefault: String = "",
    @Json(name = "recommend") val recommend: Int = 0,
    @Json(name = "name_img") val nameImg: String = ""
)
