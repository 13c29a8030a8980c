package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page's ad config in the reply of v1/ads.config; its fields are those of app.model2.AdConfig
 * and of a row of the ads_config table.
 */
@JsonClass(generateAdapter = true)
data class AdConfigModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "platform") val platform: String = "",
    @Json(name = "page") val page: String = "",
    @Json(name = "page_title") val pageTitle: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "show_num") val showNum: Int = 0,
    @Json(name = "interval") val interval: Int = 0,
    @Json(name = "last_show_time") val lastShowTime: Long = 0L,
    @Json(name = "total_num") val totalNum: Int = 0,
    @Json(name = "version_id") val versionId: Int = 0,
    @Json(name = "page_id") val pageId: Int = 0,
    @Json(name = "advertis_type") val advertisType: Int = 0,
    @Json(name = "next_ad_interval_time") val nextAdIntervalTime: Int = 0,
    @Json(name = "loop_unit") val loopUnit: String = "",
    @Json(name = "loop_num") val loopNum: Int = 0
)
