package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a keyword or filter search: the page (from 0), the keyword, and the filters; a null
 * filter is left out.
 */
@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = "page") val page: Int,
    @Json(name = "keyword") val keyword: String,
    @Json(name = "country_id") val countryId: String?,
    @Json(name = "category_id") val categoryId: Int? = null,
    @Json(name = "user_id") val userId: Int? = null,
    @Json(name = "word_count_type") val wordCountType: Int? = null,
    @Json(name = "update_time") val updateTime: String? = null,
    @Json(name = "page_sort") val pageSort: String? = null,
    @Json(name = "book_type") val bookType: String? = null,
    @Json(name = "finish_type") val finishType: String? = null
)
