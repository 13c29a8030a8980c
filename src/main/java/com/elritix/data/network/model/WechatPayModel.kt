package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A WeChat Pay order, under the payload key; null when the payload is absent.
 */
@JsonClass(generateAdapter = true)
data class WechatPayModel(
    @Json(name = "payload") val detail: WechatPaylDetailModel? = null
)
