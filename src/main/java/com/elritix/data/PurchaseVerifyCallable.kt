package com.elritix.data

import java.util.concurrent.Callable

/**
 * Runs the purchase verify call when invoked, usually off the main thread through a Callable-based
 * source.
 */
class PurchaseVerifyCallable(
    val owner: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val actionId: String?,
    val kind: String?
) : Callable<Any> {

    override fun call(): Any {
        val store = owner.store
        // The user id comes from the cache store, not from the in-memory user.
        val storedUserId = store.cacheStore.getStoredUserId()
        return store.network.verifyPurchase(packageName, sku, purchaseToken, actionId, storedUserId, kind)
    }
}
