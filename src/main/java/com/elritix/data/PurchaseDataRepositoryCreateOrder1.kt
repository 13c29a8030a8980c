/*
 * Persists a newly created payment order by inserting a KeyValueItem row into the payment order
 * DAO, then writes the bound sku id to the cache store under "last_payment_order_id".
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentOrderModel
import entity.KeyValueItem

internal class PurchaseDataRepositoryCreateOrder1(
    private val paypalRepository: PurchaseDataRepository,
    private val repositoryOrderType: Int,
    private val repositorySkuId: String
) : (PaymentOrderModel) -> Unit {
    override fun invoke(it: PaymentOrderModel) {
        // Arguments are positional, so their order must match the KeyValueItem constructor;
        // repositoryOrderType is the only value not taken from the order model.
        paypalRepository.store.database.dataSource.db.paymentOrderDao().insert(
            KeyValueItem(
                it.status,
                it.price,
                it.orderId,
                it.skuId,
                it.coin,
                it.privilegeCount,
                it.createTime,
                it.expireTime,
                it.statusDescription,
                it.channel,
                repositoryOrderType
            )
        )
        paypalRepository.store.cacheStore.putString(
            "last_payment_order_id",
            repositorySkuId
        )
    }
}
