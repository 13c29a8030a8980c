/*
 * Immutable discount record in which expiry is an Int and expiryTime is a separate Long.
 */
package app.model2

data class DiscountInfo(
    val discount: Int,
    val bought: Int,
    val expiry: Int,
    val desc: String,
    val expiryTime: Long
)
