package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import reactive.Emitter

/**
 * Error path for the payment channel fetch. The emitter always terminates here, with either
 * onError or one item.
 */
internal class PurchaseDataRepositoryGetPaymentChannels12(
    private val cachedChannel: PaymentChannelsModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<PaymentChannelsModel>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only a forced refresh without cached channels reports the error; otherwise the cached channels, or an empty list, are emitted.
        if (cachedChannel?.channelList.isNullOrEmpty() && refresh) {
            emitter.onError(it)
        } else {
            emitter.onNext(cachedChannel ?: PaymentChannelsModel(emptyList(), false))
            emitter.onComplete()
        }
    }
}
