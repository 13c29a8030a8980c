package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of v1/messagecenter.batchDelete: the ids of the messages to delete.
 */
@JsonClass(generateAdapter = true)
data class BatchMessageModel(
    @Json(name = "ids") val ids: List<Int> = emptyList()
)
