/*
 * A recommendation block decoded from JSON, holding a name, a title, an other-book list and the
 * pos_id value, each defaulting to empty or zero.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookSetRecommendModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "list") val list: List<BookSetOtherBookModel> = emptyList(),
    @Json(name = "pos_id") val postId: Int = 0
)
