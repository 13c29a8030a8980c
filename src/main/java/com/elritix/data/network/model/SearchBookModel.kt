package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book in search results and book lists, under the same keys as BookModel.
 */
@JsonClass(generateAdapter = true)
data class SearchBookModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "book_label") val label: String = "",
    @Json(name = "book_addon_icon") val bookTag: String = "",
    @Json(name = "book_tags") val tags: String = "",
    @Json(name = "book_short_intro") val shortIntro: String = "",
    @Json(name = "class_name") val className: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "evaluation") val evaluation: String = ""
)
