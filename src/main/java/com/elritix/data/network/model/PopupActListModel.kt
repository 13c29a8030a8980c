package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/popup.list: the popup acts, each with its image, link, time window, screen
 * position and the cancel and confirm areas of its image.
 */
@JsonClass(generateAdapter = true)
data class PopupActListModel(
    @Json(name = "list") val list: List<ActOperationModel> = emptyList()
)
