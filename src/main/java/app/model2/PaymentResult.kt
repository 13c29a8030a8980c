/*
 * Carries a code, message, DialogRecommend data, purchaseToken and skuId.
 */
package app.model2

import com.elritix.domain.model.DialogRecommend

data class PaymentResult(
    val code: Int,
    val message: String,
    val data: DialogRecommend,
    val purchaseToken: String,
    val skuId: String
) {
    /**
     * Declared in the body, reason starts empty and is left out of equals, hashCode, copy and
     * toString.
     */
    var reason: String = ""
}
