package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/vip.pick_daily_premium2; its fields are those of app.model2.VipDailyRewards, the
 * form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class VipDailyRewardsModel(
    @Json(name = "reward") val reward: String = "",
    @Json(name = "premium_name") val premiumName: String = "",
    @Json(name = "has_received") val hasReceived: Boolean = false,
    @Json(name = "desc") val desc: String = ""
)
