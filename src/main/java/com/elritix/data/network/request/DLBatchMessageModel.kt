package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ids of the messages to delete at once.
 */
@JsonClass(generateAdapter = true)
class DLBatchMessageModel(
    @Json(name = "ids") val ids: IntArray = IntArray(0)
)
