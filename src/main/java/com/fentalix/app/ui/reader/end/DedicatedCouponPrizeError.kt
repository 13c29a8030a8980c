/*
 * Turns a failed premium-prize claim into an Error state, built from the resolved code and
 * description with no data, on couponPrizeSubject.
 */
package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import com.elritix.common.transform.ExceptionTransform

class DedicatedCouponPrizeError(private val viewModel: EndViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.couponPrizeSubject.onNext(
            DataModel(LoadState.Error(ExceptionTransform.resolve(error).code, ExceptionTransform.resolve(error).desc), null)
        )
    }
}
