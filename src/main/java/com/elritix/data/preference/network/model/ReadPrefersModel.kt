package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonClass

/**
 * The body of v1/user.read_prefer_save. No caller builds this body yet, so it declares no field and
 * is sent as an empty JSON object; the code that sends it adds the fields it fills.
 */
@JsonClass(generateAdapter = true)
class ReadPrefersModel
