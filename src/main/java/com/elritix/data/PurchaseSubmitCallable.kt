package com.elritix.data

import java.util.concurrent.Callable

/**
 * Sends the purchase submit request when called; actionId, kind and actionText may be null.
 */
class PurchaseSubmitCallable(
    val owner: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val actionId: String?,
    val kind: String?,
    val actionText: String?
) : Callable<Any> {

    override fun call(): Any {
        val store = owner.store
        val storedUserId = store.cacheStore.getStoredUserId()
        // The argument order differs from verifyPurchase: storedUserId comes before actionId here.
        return store.network.submitPurchase(
            packageName,
            sku,
            purchaseToken,
            storedUserId,
            actionId,
            kind,
            actionText
        )
    }
}
