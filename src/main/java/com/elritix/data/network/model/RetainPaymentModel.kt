/*
 * Holds a retain-payment response: optional charge info, content, a show flag and a title, each
 * defaulted (null, empty string or false) when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RetainPaymentModel(
        @Json(name = "charge_info") val retainChargeInfoModel: RetainChargeInfoModel? = null,
        @Json(name = "content") val content: String = "",
        @Json(name = "is_show") val isShow: Boolean = false,
        @Json(name = "title") val title: String = "",

        )
