package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One badge: whether it shows, its text, whether it is new and its count.
 */
@JsonClass(generateAdapter = true)
data class BadgeItemModel(
    @Json(name = "badge_show") val badgeShow: Boolean = false,
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "badge_new") val badgeNew: Boolean = false,
    @Json(name = "badge_num") val badgeNum: Int = 0
)
