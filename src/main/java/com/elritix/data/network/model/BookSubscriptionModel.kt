package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/chapter.ordered; its fields are those of app.model2.ChapterBuyInfo, the form the
 * app keeps it in.
 */
@JsonClass(generateAdapter = true)
class BookSubscriptionModel(
    @Json(name = "chapter_ids") val chapterIds: IntArray = IntArray(0),
    @Json(name = "discount_time") val discountTime: Long = 0L,
    @Json(name = "discount_start") val discountStart: Long = 0L,
    @Json(name = "discount_relief") val discountRelief: String = "",
    @Json(name = "vip") val vip: Boolean = false,
    @Json(name = "discount") val discount: String = "",
    @Json(name = "original_price") val originalPrice: String = "",
    @Json(name = "real_price") val realPrice: String = "",
    @Json(name = "vip_price") val vipPrice: String = ""
)
