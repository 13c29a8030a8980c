/*
 * Immutable payment result with a code, two texts, coin and premium counts, and a price kept as a
 * String.
 */
package app.model2

data class PaymentMessage(
    val code: Int,
    val desc: String,
    val message: String,
    val coin: Int,
    val premium: Int,
    val orderType: Int,
    val orderPrice: String
)
