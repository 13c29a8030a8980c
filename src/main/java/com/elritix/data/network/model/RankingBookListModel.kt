package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/bookRank.book_list; its fields are those of app.model2.RankingBookList, the form
 * the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class RankingBookListModel(
    @Json(name = "list") val list: List<RankBookModel> = emptyList(),
    @Json(name = "title") val title: String = ""
)
