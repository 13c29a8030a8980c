/*
 * An RxJava Action that, when run, saves the sku-to-channel pairing through the view model's
 * repository.
 */
package com.fentalix.app.ui.payment

import io.reactivex.functions.Action

class SkuChannelRunnable(
  private val viewModel: PaymentViewModel,
  private val skuId: String,
  private val channel: String
) : Action {
  override fun run() {
    viewModel.repository.saveSkuChannel(skuId, channel)
  }
}
