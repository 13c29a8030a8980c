/*
 * Holds a device binding result, reading the JSON status key into isBound; absent keys default to
 * false and an empty token.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceModel(
        @Json(name = "status")
        val isBound: Boolean = false,
        @Json(name = "token")
        val token: String = ""
)
