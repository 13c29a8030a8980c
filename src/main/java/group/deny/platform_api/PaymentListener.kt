/*
 * Callback interface that a payment implementation calls with query results and purchase outcomes,
 * plus a plain data record for each purchase.
 */
package group.deny.platform_api

/**
 * What the app hears back from a platform's payment: the purchases that the account holds.
 */
interface PaymentListener {
    /**
     * Has no default body, unlike the last two callbacks, so every listener must handle both query
     * results.
     */
    fun onInAppPurchasesQueried(purchases: List<PurchaseRecord>)

    fun onSubscriptionsQueried(purchases: List<PurchaseRecord>)

    /** The store did not complete the purchase of [sku]; [responseCode] is its billing response code. */
    fun onPurchaseFailed(sku: String, responseCode: Int) {}

    /** The store took the payment of a purchase, which the app now has the server verify. */
    fun onPurchased(purchase: PurchaseRecord) {}
}

/**
 * A purchase that the store holds for the account: the product, its token, the account it was
 * made for (or the order id when the store knows no account) and whether it was acknowledged.
 */
data class PurchaseRecord(
    val sku: String,
    val purchaseToken: String,
    val accountId: String,
    val acknowledged: Boolean
)
