package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/event.bookLastPageGetPremiumActivity: the book that the end page offers premium
 * for and the event and prize to claim; both are absent when the book's end offers none.
 */
@JsonClass(generateAdapter = true)
data class DedicatedCouponInfoModel(
    @Json(name = "book") val book: DedicatedBookModel? = null,
    @Json(name = "event") val event: DedicatedEventModel? = null
)

/** The book of a [DedicatedCouponInfoModel]; its fields are those of app.model2.DedicatedBook. */
@JsonClass(generateAdapter = true)
data class DedicatedBookModel(
    @Json(name = "book_cover") val bookCover: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "book_score") val bookScore: Float = 0f
)

/** The event of a [DedicatedCouponInfoModel]; its fields are those of app.model2.DedicatedEvent. */
@JsonClass(generateAdapter = true)
data class DedicatedEventModel(
    @Json(name = "event_id") val eventId: Int = 0,
    @Json(name = "prize_id") val prizeId: Int = 0,
    @Json(name = "prize_value") val prizeValue: Int = 0
)
