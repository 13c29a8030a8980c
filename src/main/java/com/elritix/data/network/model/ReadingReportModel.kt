package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/report.reading: when it was counted, the backend's word on the reading time,
 * whether reading tasks were completed by it and the ids of the tasks whose rewards wait.
 */
@JsonClass(generateAdapter = true)
class ReadingReportModel(
    @Json(name = "timestamp") val timestamp: Long = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "completed") val completed: Boolean = false,
    @Json(name = "finish_ids") val finishIds: List<Int> = emptyList()
)
