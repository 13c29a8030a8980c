/*
 * Both completions take the package, product id and purchase token and answer with one
 * PaymentResult Single. The HuaWei one also takes a nullable notifyId.
 */
package repository

import app.model2.PaymentResult
import io.reactivex.Single

/**
 * Store purchases: completing a Google Play or HuaWei purchase with the server's verification, and
 * the order id that a purchase of a product through a channel is made for.
 */
interface PurchaseRepository {
    fun completeGooglePlay(
        packageName: String,
        sku: String,
        purchaseToken: String,
        signature: String?,
        userData: String?
    ): Single<PaymentResult>

    fun completeHuaWei(
        packageName: String,
        sku: String,
        purchaseToken: String,
        signature: String?,
        userData: String?,
        notifyId: String?
    ): Single<PaymentResult>

    /**
     * Returns the order id directly rather than as a Single, so the caller gets it without
     * subscribing.
     */
    fun getAccountToken(skuId: String, channel: String): String
}
