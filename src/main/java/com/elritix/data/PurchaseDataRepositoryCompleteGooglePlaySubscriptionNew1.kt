/*
 * Records the bound sku in the store database under channel "googleplay" on each invocation,
 * ignoring the contents of the payment result passed in.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class PurchaseDataRepositoryCompleteGooglePlaySubscriptionNew1(
    private val paypalRepository: PurchaseDataRepository,
    private val repositorySku: String
) : (PaymentResultModel) -> Unit {
    override fun invoke(it: PaymentResultModel) {
        paypalRepository.store.database.saveSku(repositorySku, "googleplay")
    }
}
