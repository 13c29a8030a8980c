package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A recommendation dialog (after a payment or a check-in); every part but prizeList may be absent.
 */
@JsonClass(generateAdapter = true)
data class DialogRecommendModel(
    @Json(name = "payment_message") val paymentMessage: PaymentMessageModel? = null,
    @Json(name = "banner") val banner: DialogRecommendBannerModel? = null,
    @Json(name = "store_recommend") val storeRecommend: StoreRecommendModel? = null,
    @Json(name = "event_list") val eventList: DialogEventListModel? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "dialog_title") val dialogTitle: String = "",
    @Json(name = "button_title") val buttonTitle: String = "",
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "landing_url") val landingUrl: String = "",
    @Json(name = "prize_list") val prizeList: List<PrizeItemModel> = emptyList()
)
