package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/user.upload_avatar: the address of the avatar that was saved.
 */
@JsonClass(generateAdapter = true)
class UploadAvatarModel(
    @Json(name = "avatar") val avatar: String = ""
)
