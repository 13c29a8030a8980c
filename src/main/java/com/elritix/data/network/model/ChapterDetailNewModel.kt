package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/chapter2/{book_id}/{chapter_id}; its fields are those of
 * app.model2.ChapterUnlock, the form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "content") val content: ChapterDetailModel = ChapterDetailModel(),
    @Json(name = "hint") val hint: ChapterUnlockHintModel? = null,
    @Json(name = "actual_unlock") val actualUnlock: Boolean = false,
    @Json(name = "unlock_price") val unlockPrice: Int = 0,
    @Json(name = "balance") val balance: BalanceModel? = null
)
