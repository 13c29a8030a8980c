package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The reply of v1/search.hot: the hot words, most searched first, and the hot books. */
@JsonClass(generateAdapter = true)
data class SearchHotModel(
    @Json(name = "hot_words") val hotWordList: List<HotWordModel> = emptyList(),
    @Json(name = "books") val bookList: List<SearchBookModel> = emptyList()
)

/** One hot word, as it is typed into the search box. */
@JsonClass(generateAdapter = true)
data class HotWordModel(
    @Json(name = "query_word") val queryWord: String = ""
)
