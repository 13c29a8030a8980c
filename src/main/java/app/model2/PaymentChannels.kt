/*
 * Pairs the available payment channels with a review-mode flag.
 */
package app.model2

data class PaymentChannels(val channels: List<PaymentChannel>, val isReview: Boolean)
