/*
 * Reports a successful premium-prize claim as a Success state carrying true on couponPrizeSubject;
 * the returned Message is not read.
 */
package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import app.model2.Message

class DedicatedCouponPrizeSuccess(private val viewModel: EndViewModel) : (Message) -> Unit {
    override fun invoke(result: Message) {
        viewModel.couponPrizeSubject.onNext(DataModel(LoadState.Success, true))
    }
}
