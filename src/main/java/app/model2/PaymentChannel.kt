/*
 * Immutable description of one payment channel, holding badge color and text, channel code, id,
 * name and scale, currency, payment type, logo, country and opcId, where every field is required
 * and non-null.
 */
package app.model2

data class PaymentChannel(
    val badgeColor: String,
    val badgeText: String,
    val channelCode: String,
    val channelId: Int,
    val channelName: String,
    val channelScale: Int,
    val currencyCode: String,
    val paymentType: String,
    val paymentLogo: String,
    val countryCode: String,
    val opcId: Int,
)
