package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/user.surplus: the coins, premium and vouchers the user holds.
 */
@JsonClass(generateAdapter = true)
data class BalanceModel(
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "vouchers") val vouchers: Int = 0
)
