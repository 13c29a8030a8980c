package group.deny.platform_google.payment

import android.content.Context
import com.android.billingclient.api.SkuDetails
import group.deny.platform_api.PaymentListener

/**
 * Google Play billing for the payment screens: it keeps the products that the last details query
 * brought, and tells its listener which purchases the account holds. It makes no purchase of its
 * own, so nothing is ever paid for here.
 */
class GooglePlayPayment(context: Context) {
    val context: Context = context.applicationContext

    /** Hears the purchases that queries find; null until one is attached. */
    var listener: PaymentListener? = null
        private set

    /** Products by sku, as the last details query returned them. */
    val skuDetailsMap: MutableMap<String, SkuDetails> = LinkedHashMap()

    fun attachListener(listener: PaymentListener) {
        this.listener = listener
    }
}
