package com.elritix.domain.model

import app.model2.DialogEventList
import app.model2.DialogRecommendBanner
import app.model2.PaymentMessage
import app.model2.PrizeItem

/**
 * The dialog shown after a payment: its message, banner, events and prizes. Every part but
 * [prizeList] may be absent. The store recommendation of the reply joins it with
 * app.model2.StoreRecommend, which is not in the build yet.
 */
data class DialogRecommend(
    val paymentMessage: PaymentMessage?,
    val banner: DialogRecommendBanner?,
    val eventList: DialogEventList?,
    val title: String,
    val dialogTitle: String,
    val buttonTitle: String,
    val isOpen: Boolean,
    val landingUrl: String,
    val prizeList: List<PrizeItem>
)
