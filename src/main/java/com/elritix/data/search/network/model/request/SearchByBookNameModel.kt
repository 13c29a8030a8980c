package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of a search by book name: the page (from 0), the name and the country id. */
@JsonClass(generateAdapter = true)
data class SearchByBookNameModel(
    @Json(name = "page") val page: Int,
    @Json(name = "book_name") val bookName: String,
    @Json(name = "country_id") val countryId: Int
)
