/*
 * Holds a title, content and show flag, plus charge info that may be null.
 */
package app.model2

data class RetainPayment(
    val retainChargeInfo: RetainChargeInfo?,
    val content: String,
    val isShow: Boolean,
    val title: String
)
