package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/myvip.detail: the user's premium state (which LocalProvider stores) and the
 * premium product it belongs to.
 */
@JsonClass(generateAdapter = true)
data class UserVipOwnerModel(
    @Json(name = "vip_status") val vipStatus: Int = 0,
    @Json(name = "vip_expire_time") val vipExpireTime: Long = 0L,
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "product_type") val productType: Int = 0,
    @Json(name = "is_selected") val isSelected: Boolean = false,
    @Json(name = "illad") val illad: Int = 0,
    @Json(name = "product_name") val productName: String = "",
    @Json(name = "product_details") val productDetails: String = "",
    @Json(name = "month_price") val monthPrice: String = "",
    @Json(name = "valid_str") val validStr: String = "",
    @Json(name = "welfare") val welfare: String = "",
    @Json(name = "sub_link") val subLink: String = "",
    @Json(name = "sub_text") val subText: String = "",
    @Json(name = "discount") val discount: String = "",
    @Json(name = "need_validate") val needValidate: Boolean = false,
    @Json(name = "product_label") val productLabel: String = "",
    @Json(name = "product_base_price") val productBasePrice: String = "",
    @Json(name = "country") val country: String = ""
)
