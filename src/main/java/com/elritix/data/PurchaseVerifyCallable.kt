/*
 * Builds the form map for one purchase check when call runs, and returns the API's Single for it;
 * unlike PurchaseSubmitCallable it sends no notify_id.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import io.reactivex.Single
import java.util.concurrent.Callable

class PurchaseVerifyCallable(
    val owner: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val actionId: String?,
    val kind: String?
) : Callable<Single<PaymentResultModel>> {

    override fun call(): Single<PaymentResultModel> {
        val store = owner.store
        // Reads the user id that onUpToken stored, at call time, and sends it as a string; null
        // actionId and kind are sent as empty strings under signature and user_data.
        val storedUserId = store.cacheStore.getStoredUserId()
        return store.network.api.verifyGoogleCharge(
            mapOf(
                "package_name" to packageName, "product_id" to sku, "purchase_token" to purchaseToken,
                "signature" to actionId.orEmpty(), "user_id" to storedUserId.toString(), "user_data" to kind.orEmpty()
            )
        )
    }
}
