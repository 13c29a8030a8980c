package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/charge.channel_pay_list; its fields are those of
 * app.model2.PaymentChannelsPayList, the form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class PaymentChannelsPayListModel(
    @Json(name = "channels") val channels: List<PaymentChannelModel> = emptyList(),
    @Json(name = "products") val products: List<PurchaseProductModel> = emptyList(),
    @Json(name = "is_review") val isReview: Boolean = false,
    @Json(name = "user_prize_number") val userPrizeNumber: Int = 0
)
