/*
 * Pairs an author with a follow flag; Moshi generates its adapter, and followStatus becomes false
 * when the key is absent.
 */
package com.elritix.data.network.model

import com.elritix.data.search.network.model.AuthorModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorFollowStatusModel(
    @Json(name = "author") val author: AuthorModel,
    @Json(name = "followStatus") val followStatus: Boolean = false
)
