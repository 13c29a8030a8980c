/*
 * Builds the form map for one purchase check when call runs, and returns the API's Single for it.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import io.reactivex.Single
import java.util.concurrent.Callable

class PurchaseSubmitCallable(
    val owner: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val actionId: String?,
    val kind: String?,
    val actionText: String?
) : Callable<Single<PaymentResultModel>> {

    override fun call(): Single<PaymentResultModel> {
        val store = owner.store
        // The user id is read from the cache store when call runs, which is the value onUpToken
        // stored, not the in-memory session.
        val storedUserId = store.cacheStore.getStoredUserId()
        // Null actionId, kind and actionText are sent as empty strings under signature, user_data
        // and notify_id.
        return store.network.api.verifyHuaweiCharge(
            mapOf(
                "package_name" to packageName, "product_id" to sku, "purchase_token" to purchaseToken,
                "user_id" to storedUserId.toString(), "signature" to actionId.orEmpty(), "user_data" to kind.orEmpty(),
                "notify_id" to actionText.orEmpty()
            )
        )
    }
}
