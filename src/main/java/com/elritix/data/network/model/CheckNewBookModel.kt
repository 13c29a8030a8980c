package com.elritix.data.network.model

import com.elritix.data.bookset.network.model.BookSetEndRecommendListModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/book.extention: what the detail page shows beside the book, the books
 * recommended with it.
 */
@JsonClass(generateAdapter = true)
data class CheckNewBookModel(
    @Json(name = "recommend") val recommend: BookSetEndRecommendListModel = BookSetEndRecommendListModel()
)
