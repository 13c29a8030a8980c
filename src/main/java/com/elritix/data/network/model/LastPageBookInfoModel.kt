package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/book.getBookInfoByBookLastPage; its fields are those of
 * app.model2.LastPageBookInfo, the form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class LastPageBookInfoModel(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "follow_status") val followStatus: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "is_original_book") val isOriginalBook: Int = 0
)
