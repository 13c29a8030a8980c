package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A banner with its link; its fields are those of app.model2.LinkBanner.
 */
@JsonClass(generateAdapter = true)
data class LinkBannerModel(
    @Json(name = "url") val url: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "float_image") val floatImage: String = ""
)
