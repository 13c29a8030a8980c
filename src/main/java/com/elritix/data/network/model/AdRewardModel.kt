package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/ads.finish_new; its fields are those of app.model2.AdsReward, the form the app
 * keeps it in.
 */
@JsonClass(generateAdapter = true)
data class AdRewardModel(
    @Json(name = "reward") val reward: Int = 0
)
