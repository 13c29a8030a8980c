package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/book.free_info: whether the whole book is free to read, and how many of its
 * chapters are.
 */
@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
    @Json(name = "is_free") val isFree: Boolean = false,
    @Json(name = "free_chapters") val freeChapters: Int = 0
)
