package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/book.user_score; its fields are those of app.model2.Score, the form the app keeps
 * it in.
 */
@JsonClass(generateAdapter = true)
data class ScoreModel(
    @Json(name = "is_score") val isScore: Boolean = false,
    @Json(name = "target") val target: Int = 0,
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "score_info") val scoreInfo: ScoreInfoModel = ScoreInfoModel()
)
