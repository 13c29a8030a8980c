package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One DialogRecommendBanner entry, with the fields the app keeps it with
 * (app.model2.DialogRecommendBanner).
 */
@JsonClass(generateAdapter = true)
data class DialogRecommendBannerModel(
    @Json(name = "url") val url: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "image_url") val imageUrl: String = ""
)
