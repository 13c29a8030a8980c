/*
 * Converts a network PaymentOrderModel into the PaymentOrder domain object one field at a time.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentOrderModel
import app.model2.PaymentOrder

internal object PurchaseDataRepositoryCreateOrder2 : (PaymentOrderModel) -> PaymentOrder {
    /**
     * The model's price goes into pricePrice, and url is carried over even though the stored order
     * row has no url column.
     */
    override fun invoke(it: PaymentOrderModel) = PaymentOrder(
        orderId = it.orderId,
        skuId = it.skuId,
        coin = it.coin,
        privilegeCount = it.privilegeCount,
        pricePrice = it.price,
        createTime = it.createTime,
        status = it.status,
        statusDescription = it.statusDescription,
        expireTime = it.expireTime,
        channel = it.channel,
        url = it.url
    )
}
