package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/book/{book_id}/simple_chapters: the book's chapters in the order asked for.
 */
@JsonClass(generateAdapter = true)
class SimpleBookCatalogModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "total") val total: Int = 0,
    @Json(name = "data") val data: List<SimpleChapterModel> = emptyList()
)

/**
 * One chapter of the catalogue, with its price and whether the user has unlocked it.
 */
@JsonClass(generateAdapter = true)
class SimpleChapterModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "vip") val vip: Int = 0,
    @Json(name = "unlock_price") val price: Int = 0,
    @Json(name = "is_unlocked") val unlocked: Boolean = false
)
