package com.fentalix.app.ui.reader.end

import aa.DataModel
import aa.DataStatus
import app.model2.Message

/**
 * Turns a successful coupon prize response into a success state; the message content is not
 * forwarded.
 */
class DedicatedCouponPrizeSuccess(private val viewModel: EndViewModel) : (Message) -> Unit {
    override fun invoke(result: Message) {
        viewModel.couponPrizeSubject.onNext(DataModel(DataStatus.Success, true))
    }
}
