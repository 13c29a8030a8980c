package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An image; vert is its address.
 */
@JsonClass(generateAdapter = true)
data class ImageModel(
    @Json(name = "vert") val vert: String = ""
)
