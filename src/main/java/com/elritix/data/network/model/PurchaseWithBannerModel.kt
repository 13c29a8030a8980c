package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/charge.list: the products on sale and the banner above them, if any.
 */
@JsonClass(generateAdapter = true)
data class PurchaseWithBannerModel(
    @Json(name = "products") val products: List<PurchaseProductModel> = emptyList(),
    @Json(name = "banner") val banner: LinkBannerModel? = null
)
