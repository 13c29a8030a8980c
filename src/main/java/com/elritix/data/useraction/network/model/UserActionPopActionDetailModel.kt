package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One popup action: what it shows, when and how often, its buttons and the books it offers.
 */
@JsonClass(generateAdapter = true)
data class UserActionPopActionDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "image_url") val imageUrl: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "action_name") val actionName: String = "",
    @Json(name = "position") val position: String = "",
    @Json(name = "show_count") val showCount: Int = 0,
    @Json(name = "interval") val interval: Int = 0,
    @Json(name = "user_type") val userType: Int = 0,
    @Json(name = "confirm_area") val confirmArea: List<Float> = emptyList(),
    @Json(name = "close_area") val closeArea: List<Float> = emptyList(),
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "confirm_text") val confirmText: String = "",
    @Json(name = "cancel_text") val cancelText: String = "",
    @Json(name = "confirm_color") val confirmColor: String = "",
    @Json(name = "cancel_color") val cancelColor: String = "",
    @Json(name = "extra") val extra: String = ""
)
