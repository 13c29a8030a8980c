/*
 * Holds a coupon popup's title, description, end time, button text and action string as one
 * immutable value.
 */
package app.model2

data class CouponPopupInfo(
    val title: String,
    val desc: String,
    val endTime: Long,
    val buttonText: String,
    val action: String
)
