package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/channel.index and v1/item_recommend.index; its fields are those of
 * app.model2.SubRecommend, the form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class SubRecommendModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "recommends") val recommends: List<StoreRecommendModel> = emptyList()
)
