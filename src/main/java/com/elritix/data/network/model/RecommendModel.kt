package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/recommend.get; its fields are those of app.model2.Recommend, the form the app
 * keeps it in, whose data the repositories read as books.
 */
@JsonClass(generateAdapter = true)
data class RecommendModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "data") val books: List<BookModel> = emptyList(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "limit_time") val limitTime: Long = 0L,
    @Json(name = "id") val id: Int = 0
)
