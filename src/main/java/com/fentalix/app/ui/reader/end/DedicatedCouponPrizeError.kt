package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import androidx.activity.f_2
import androidx.activity.t_2

/**
 * Turns a coupon prize failure into an error state with no data for the coupon observers.
 */
class DedicatedCouponPrizeError(private val viewModel: EndViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.couponPrizeSubject.onNext(
            DataModel(LoadState.Error(t_2.b(error, "it", error), f_2.f(error, "desc")), null)
        )
    }
}
