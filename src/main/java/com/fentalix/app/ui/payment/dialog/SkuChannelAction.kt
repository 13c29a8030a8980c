/*
 * RxJava Action that, when run, tells the view model's repository to remove the order for the
 * stored sku id and channel.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Action

class SkuChannelAction(
        private val vm: PaymentDialogViewModel,
        private val skuId: String,
        private val channel: String
    ) : Action {
        override fun run() {
            vm.repository.removeOrder(skuId, channel)
        }
    }
