/*
 * Wraps a coupon popup reply: a numeric code, two texts and a non-null CouponPopupInfo payload.
 */
package app.model2

data class CouponPopup(
    val code: Int,
    val desc: String,
    val message: String,
    val data: CouponPopupInfo
)
