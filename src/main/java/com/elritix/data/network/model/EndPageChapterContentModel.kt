package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One EndPageChapterContent entry, with the fields the app keeps it with
 * (app.model2.EndPageChapterContent).
 */
@JsonClass(generateAdapter = true)
data class EndPageChapterContentModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = ""
)
