/*
 * Stores the bound sku in the store database with the literal channel "googleplay" when invoked;
 * the incoming payment result is never read.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class PurchaseDataRepositoryCompleteGooglePlaySubscription1(
    private val paypalRepository: PurchaseDataRepository,
    private val repositorySku: String
) : (PaymentResultModel) -> Unit {
    override fun invoke(it: PaymentResultModel) {
        paypalRepository.store.database.saveSku(repositorySku, "googleplay")
    }
}
