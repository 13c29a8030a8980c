/*
 * When a payment result arrives, it cancels the store's balance refresh first, then saves the sku
 * with the supplied channel.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class PurchaseDataRepositoryCompleteHuaWei2(
    private val paypalRepository: PurchaseDataRepository,
    private val repositorySku: String,
    private val huaweiChannel: String?
) : (PaymentResultModel) -> Unit {
    override fun invoke(it: PaymentResultModel) {
        paypalRepository.store.cancelBalanceRefresh()
        // A null huaweiChannel falls back to "huawei", so a null channel saves the pair (sku,
        // "huawei").
        paypalRepository.store.database.saveSku(repositorySku, huaweiChannel ?: "huawei")
    }
}
