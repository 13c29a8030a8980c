package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One FirstBuy entry; its fields are those of app.model2.FirstBuy.
 */
@JsonClass(generateAdapter = true)
data class FirstBuyModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "subscript") val subscript: String = ""
)
