package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of /v1/user.snscancel: the site ("google", "facebook", "line" ...) whose linked account
 * is to be unlinked.
 */
@JsonClass(generateAdapter = true)
class SnsModel(
    @Json(name = "sns_type") val type: String = ""
)
