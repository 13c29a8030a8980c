package com.elritix.domain.model

import app.model2.DialogEventList
import app.model2.DialogRecommendBanner
import app.model2.PaymentMessage
import app.model2.PrizeItem
import app.model2.StoreRecommend

/**
 * The dialog shown after a payment or a check-in: its message, banner, recommended books, events
 * and prizes. Every part but [prizeList] may be absent.
 */
data class DialogRecommend(
    val paymentMessage: PaymentMessage?,
    val banner: DialogRecommendBanner?,
    val recommends: StoreRecommend?,
    val eventList: DialogEventList?,
    val title: String,
    val dialogTitle: String,
    val buttonTitle: String,
    val isOpen: Boolean,
    val landingUrl: String,
    val prizeList: List<PrizeItem>
)
