package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/user.getUserPrizeListByPack; its fields are those of app.model2.GiftPackItem, the
 * form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class GiftPackItemModel(
    @Json(name = "day") val day: Int = 0,
    @Json(name = "icon") val icon: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "num") val num: Int = 0,
    @Json(name = "prize_id") val prizeId: Int = 0
)
