package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/popup.all: the popups by position, each with its actions.
 */
@JsonClass(generateAdapter = true)
data class UserActionDialogDataModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "pops") val pops: Map<String, UserActionPopModel> = emptyMap()
)
