package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One DialogEventList entry; its fields are those of app.model2.DialogEventList.
 */
@JsonClass(generateAdapter = true)
data class DialogEventListModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "event_list") val eventList: List<DialogEventModel> = emptyList()
)
