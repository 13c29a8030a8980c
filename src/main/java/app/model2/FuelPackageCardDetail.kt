/*
 * Immutable purchasable card entry with a product id, currency, integer price, coin and premium
 * amounts, and a type string.
 */
package app.model2

data class FuelPackageCardDetail(
    val productId: String,
    val currency: String,
    val priceValue: Int,
    val coin: Int,
    val premium: Int,
    val type: String,
)
