package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/chapter.download_batch_list; its fields are those of
 * app.model2.ChapterDownloadList, the form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    @Json(name = "data") val data: List<ChapterDownloadItemModel> = emptyList(),
    @Json(name = "whole_subscribe") val wholeSubscribe: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "default_selected") val defaultSelected: Int = 0
)
