/*
 * Each purchase call asks the shared answer function for a record and turns the result into a
 * listener callback. It calls onPurchased with the record, or onPurchaseFailed with the
 * user-cancelled response code when there is none.
 */
package group.deny.platform_google.payment

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import group.deny.platform_api.PaymentListener
import group.deny.platform_api.PurchaseRecord

/**
 * Google Play billing for the payment screens: it keeps the products that the last details query
 * brought, and tells its listener which purchases the account holds. It makes no purchase of its
 * own, so nothing is ever paid for here.
 */
class GooglePlayPayment(context: Context) {
    /**
     * The application context, so keeping this object does not hold on to an activity.
     */
    val context: Context = context.applicationContext

    /** Hears the purchases that queries find; null until one is attached. */
    var listener: PaymentListener? = null
        private set

    /** Products by sku, as the last details query returned them. */
    val skuDetailsMap: MutableMap<String, SkuDetails> = LinkedHashMap()

    fun attachListener(listener: PaymentListener) {
        this.listener = listener
    }

    /**
     * Starts the store's purchase of [sku] for the order [accountId]. No store can take a payment
     * here: the purchase comes back unpaid, as one the user cancelled, unless [answer] gives one.
     */
    fun purchase(activity: Activity, sku: String, accountId: String) {
        val purchase = answer(sku, accountId)
        if (purchase != null) {
            // With no listener attached, the outcome is not reported anywhere.
            listener?.onPurchased(purchase)
        } else {
            listener?.onPurchaseFailed(sku, BillingClient.BillingResponseCode.USER_CANCELED)
        }
    }

    /**
     * The answer function is static and shared by every instance, so a value set for one purchase
     * applies to all later ones until it is set again.
     */
    companion object {
        /**
         * What the store answers a purchase of a sku for an account: nothing (unpaid) unless a test
         * sets a purchase that it made with the backend stand-in.
         */
        @JvmStatic
        var answer: (sku: String, accountId: String) -> PurchaseRecord? = { _, _ -> null }
    }
}
