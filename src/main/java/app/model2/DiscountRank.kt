/*
 * Records coin and chapter reduction counts with a user id, site id, nickname and date string.
 */
package app.model2

data class DiscountRank(
    val reductionCoin: Int,
    val reductionChapter: Int,
    val date: String,
    val userId: Int,
    val siteId: Int,
    val userNick: String
)
