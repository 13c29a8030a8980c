/*
 * Holds one book cost entry as Moshi reads it from JSON: coin, premium and count amounts, book
 * identity, author and cover, discount and whole-subscription flags, a cost time and a section id.
 * Every property except bookCover has a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * A missing key falls back to 0, an empty string or false; bookCover has no default and is left
 * null when absent.
 */
@JsonClass(generateAdapter = true)
data class CostBookModel(
    @Json(name = "coin")
    val coin: Int = 0,
    @Json(name = "premium")
    val premium: Int = 0,//赠币
    @Json(name = "cost_num")
    val costNum: Int = 0,
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "book_name")
    val bookName: String = "",
    @Json(name = "author_name")
    val authorName: String = "",
    @Json(name = "is_discount")
    val isDiscount: Boolean = false,
    @Json(name = "book_cover")
    val bookCover: ImageModel?,

    @Json(name = "whole_subscribe")
    val entireSubscription: Boolean = false,
    @Json(name = "cost_time")
    val costTime: Long = 0,
    @Json(name = "section_id")
    val section: Int = 0
)
