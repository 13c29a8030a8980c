package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/share.info; its fields are those of app.model2.ShareInfo, the form the app keeps
 * it in.
 */
@JsonClass(generateAdapter = true)
data class ShareInfoModel(
    @Json(name = "content") val content: String = "",
    @Json(name = "img") val img: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "title") val title: String = ""
)
