/*
 * Carries a book set's purchase summary from JSON: coin, premium and total counts plus a detail
 * list, each defaulting to zero or empty.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookSetPurchaseInfoModel(
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "list") val list: List<BookSetDetailModel> = emptyList(),
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "total") val total: Int = 0
)
