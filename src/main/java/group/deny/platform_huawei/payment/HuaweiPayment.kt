/*
 * Keeps the application context instead of the one passed in, so holding it does not pin an
 * activity. The listener can be replaced any number of times but never cleared, because only
 * setPaymentListener writes it and it takes no null.
 */
package group.deny.platform_huawei.payment

import android.content.Context
import group.deny.platform_api.PaymentListener

/**
 * Stand-in for the Huawei build's payment over HMS In-App Purchases, which no registry here serves
 * and which can't run without HMS Core: it holds its listener and finds no purchases.
 */
class HuaweiPayment(context: Context) {
    val context: Context = context.applicationContext

    var listener: PaymentListener? = null
        private set

    fun setPaymentListener(listener: PaymentListener) {
        this.listener = listener
    }
}
