package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/ads.config: the user's per-page ad configs, which the app keeps in ads_config,
 * and when they were last changed.
 */
@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "ads") val ads: List<AdConfigModel> = emptyList()
)
