package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/version.system_switch; its fields are those of app.model2.ReaderWelfareCenter,
 * the form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class ReaderWelfareCenterModel(
    @Json(name = "welfare_center") val welfareCenter: ReaderWelfareModel = ReaderWelfareModel(),
    @Json(name = "similar_book_pupop")
    val similarBookPupop: ReaderWelfareModel = ReaderWelfareModel(),
    @Json(name = "ads_tips_popup") val adsTipsPopup: ReaderWelfareModel = ReaderWelfareModel()
)
