package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A reply that carries its payload under data.
 */
@JsonClass(generateAdapter = true)
data class BaseDataModel<T>(
    @Json(name = "data") val data: T? = null
)
