package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One benefits card (a prize the user holds), with its validity and its action. buttonText comes
 * from action_name.
 */
@JsonClass(generateAdapter = true)
data class BenefitsCardModel(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "id") val prizeId: Int = 0,
    @Json(name = "prize_type") val prizeType: Int = 0,
    @Json(name = "prize_name") val prizeName: String = "",
    @Json(name = "reward_value") val rewardValue: Int = 0,
    @Json(name = "valid_day") val validDay: Int = 0,
    @Json(name = "reward_title") val rewardTitle: String = "",
    @Json(name = "prize_status") val prizeStatus: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "img") val img: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "short_title") val shortDesc: String = "",
    @Json(name = "action_name") val buttonText: String = "",
    @Json(name = "action") val action: String = "",
    @Json(name = "isExpire") val isExpire: Boolean = false
)
