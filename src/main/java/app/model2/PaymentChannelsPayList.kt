/*
 * Bundles payment channels and purchasable products with a review-mode flag and the user's prize
 * count.
 */
package app.model2

import com.elritix.domain.model.PurchaseProduct

data class PaymentChannelsPayList(val channels: List<PaymentChannel>, val products: List<PurchaseProduct>, val isReview: Boolean, val userPrizeNumber: Int)
