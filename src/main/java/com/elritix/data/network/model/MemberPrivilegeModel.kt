package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One MemberPrivilege entry; its fields are those of app.model2.MemberPrivilege.
 */
@JsonClass(generateAdapter = true)
data class MemberPrivilegeModel(
    @Json(name = "desc") val desc: String = "",
    @Json(name = "icon") val icon: String = ""
)
