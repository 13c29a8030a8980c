package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One product on sale (coins, premium or a subscription). isRecommend is "recommend", "activity" or
 * empty.
 */
@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "purchase") val purchase: String = "",
    @Json(name = "product_type") val productType: Int = 0,
    @Json(name = "is_selected") val isSelected: Boolean = false,
    @Json(name = "product_name") val productName: String = "",
    @Json(name = "product_details") val productDetails: String = "",
    @Json(name = "is_recommend") val isRecommend: String = "",
    @Json(name = "month_price") val monthPrice: String = "",
    @Json(name = "valid_str") val validStr: String = "",
    @Json(name = "welfare") val welfare: String = "",
    @Json(name = "sub_link") val subLink: String = "",
    @Json(name = "sub_text") val subText: String = "",
    @Json(name = "discount") val discount: String = "",
    @Json(name = "need_validate") val needValidate: Boolean = false,
    @Json(name = "product_label") val productLabel: String = "",
    @Json(name = "product_base_price") val productBasePrice: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "register_time") val registerTime: Long = 0L,
    @Json(name = "task_id") val taskId: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "activity_name") val activityName: String = "",
    @Json(name = "product_currency") val productCurrency: String = "",
    @Json(name = "status_text") val statusText: String = "",
    @Json(name = "point_cash") val pointCash: String = "",
    @Json(name = "point_present") val pointPresent: String = "",
    @Json(name = "price") val price: Int = 0
)
