package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A device-bound session: the device id, the server time and the session token. timestamp must be
 * present.
 */
@JsonClass(generateAdapter = true)
data class AuthUuidModel(
    @Json(name = "device_id") val deviceId: String = "",
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "auth_token") val authToken: String = ""
)
