/*
 * Builds a PaymentChannelsPayList from its model. It maps channels with toPaymentChannel and
 * products with toPurchaseProduct, keeping list order, and copies isJoinCard and lastOrder
 * directly.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsPayListModel
import app.mapper.toPaymentChannel
import app.mapper.toPurchaseProduct
import app.model2.PaymentChannelsPayList

internal object PurchaseDataRepositoryGetPaymentChannelsPayList1 :
    (PaymentChannelsPayListModel) -> PaymentChannelsPayList {
    override fun invoke(it: PaymentChannelsPayListModel) = PaymentChannelsPayList(
        channelList = it.channelList.map { channelList -> channelList.toPaymentChannel() },
        productList = it.productList.map { productList -> productList.toPurchaseProduct() },
        isJoinCard = it.isJoinCard,
        lastOrder = it.lastOrder
    )
}
