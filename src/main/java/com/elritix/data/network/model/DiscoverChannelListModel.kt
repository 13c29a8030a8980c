package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/index.channelList; its fields are those of app.model2.DiscoverChannelList, the
 * form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class DiscoverChannelListModel(
    @Json(name = "list") val list: List<DiscoverChannelModel> = emptyList()
)
