package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One ReaderWelfare entry; its fields are those of app.model2.ReaderWelfare.
 */
@JsonClass(generateAdapter = true)
data class ReaderWelfareModel(
    @Json(name = "deep_link") val deepLink: String = "",
    @Json(name = "is_open") val isOpen: Boolean = false
)
