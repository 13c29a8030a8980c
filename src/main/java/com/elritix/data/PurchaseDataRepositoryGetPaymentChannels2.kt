/*
 * Converts a channels model to PaymentChannels, mapping each channel with toPaymentChannel in
 * order and copying isJoinCard unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import app.mapper.toPaymentChannel
import app.model2.PaymentChannels

internal object PurchaseDataRepositoryGetPaymentChannels2 :
    (PaymentChannelsModel) -> PaymentChannels {
    override fun invoke(it: PaymentChannelsModel) = PaymentChannels(
        channelList = it.channelList.map { channelList -> channelList.toPaymentChannel() },
        isJoinCard = it.isJoinCard
    )
}
