package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sign-in result: the signed-in user and the session token. user must be present; token may be
 * missing.
 */
@JsonClass(generateAdapter = true)
data class AuthModel(
    @Json(name = "user") val user: UserModel,
    @Json(name = "token") val token: String = ""
)
