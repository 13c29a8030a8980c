/*
 * Carries a nick and a site read from JSON keys other_user_nick and other_site, both defaulting to
 * empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountListModel(
    @Json(name = "other_user_nick") val nick: String = "",
    @Json(name = "other_site") val site: String = ""
)
