/*
 * A payment screen's product held as plain values: nearly every field is a String or number taken
 * as given, and the trailing fields have defaults so callers may leave them out. [amount] and
 * [coins] are getters over [purchase] and [pointCash], computed on each read rather than stored,
 * so they never differ from those fields.
 */
package com.elritix.domain.model

/**
 * A product on sale (coins, premium or a subscription) as the payment screens show it; [isRecommend]
 * says whether it carries a recommended or an activity badge.
 */
data class PurchaseProduct(
    val productId: String,
    val purchase: String,
    val productType: Int,
    val isSelected: Boolean,
    val productName: String,
    val productDetails: String,
    val isRecommend: ProductType,
    val monthPrice: String,
    val validStr: String,
    val welfare: String,
    val subLink: String,
    val subText: String,
    val discount: String,
    val needValidate: Boolean,
    val productLabel: String,
    val productBasePrice: String,
    val country: String,
    val registerTime: Long,
    val taskId: Int,
    val id: Int,
    val activityName: String,
    val productCurrency: String,
    val statusText: String,
    /** The coins that the product brings, and the bonus coins given with them. */
    val pointCash: String = "",
    val pointPresent: String = "",
    /** The price in cents of [productCurrency]. */
    val price: Int = 0
) {
    /** The price as the store shows it, and the coins the product brings, as the quick-pay dialog reads them. */
    val amount: String get() = purchase
    /**
     * Gives [pointCash] alone; [pointPresent] is not added, and a product made without coins reads
     * as an empty string.
     */
    val coins: String get() = pointCash

    /** The badge a product carries. */
    enum class ProductType { NONE, RECOMMEND, ACTIVITY }
}
