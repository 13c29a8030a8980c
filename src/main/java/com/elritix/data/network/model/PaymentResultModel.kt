package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of a verified purchase; its fields are those of app.model2.PaymentResult, the form the
 * app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class PaymentResultModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "data") val data: DialogRecommendModel = DialogRecommendModel(),
    @Json(name = "purchase_token") val purchaseToken: String = "",
    @Json(name = "sku_id") val skuId: String = ""
)
