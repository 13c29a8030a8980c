/*
 * Holds a recommendation response: a list of BookRecommendItemModel entries plus four section
 * titles, with defaults so that absent keys give an empty list or empty strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookRecommendModel(
        @Json(name = "list")
        val list: List<BookRecommendItemModel> = emptyList(),
        @Json(name = "dedicated_book_title")
        val dedicatedBookTitle: String = "",
        @Json(name = "freelimit_book_title")
        val freelimitBookTitle: String = "",
        @Json(name = "ads_freelimit_book_title")
        val adsFreelimitBookTitle: String = "",
        @Json(name = "ordinary_book_title")
        val ordinaryBookTitle: String = ""
)
