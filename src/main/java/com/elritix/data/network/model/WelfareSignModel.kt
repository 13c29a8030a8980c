package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/sign.continued_list; its fields are those of app.model2.WelfareSign, the form the
 * app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class WelfareSignModel(
    @Json(name = "welfare_list") val welfareList: List<WelfareSignItemModel> = emptyList(),
    @Json(name = "bg_cover") val bgCover: String = "",
    @Json(name = "today_premium") val todayPremium: String = "",
    @Json(name = "tomorrow_premium") val tomorrowPremium: String = "",
    @Json(name = "today_date") val todayDate: String = ""
)
