package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One book of a ranking, with its place and the value it ranks by.
 */
@JsonClass(generateAdapter = true)
data class RankBookModel(
    @Json(name = "ranking") val ranking: Int = 0,
    @Json(name = "ranking_value") val rankingValue: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "class_name") val className: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_short_intro") val shortIntro: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_tags") val tags: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "book_update") val updateTime: Long = 0L,
    @Json(name = "gift_switch") val giftSwitch: Int = 0,
    @Json(name = "author_id") val authorId: Int = 0,
    @Json(name = "author_portrait") val authorPortrait: String = "",
    @Json(name = "book_addon_icon") val bookTag: String = "",
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "hint") val hint: String = "",
    @Json(name = "book_words") val wordCount: Int = 0
)
