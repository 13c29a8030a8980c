/*
 * Bundles the welfare sign items with a background cover and today and tomorrow premium strings.
 */
package app.model2

data class WelfareSign(
    val welfareList: List<WelfareSignItem>,
    val bgCover: String,
    val todayPremium: String,
    val tomorrowPremium: String,
    val todayDate: String
)
