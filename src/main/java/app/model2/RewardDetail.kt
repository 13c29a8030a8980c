/*
 * Records one cost entry: its time, coin and premium costs, the book and prize text.
 */
package app.model2

data class RewardDetail(
    val id: Int,
    val costTime: Long,
    val costCoin: Int,
    val costPremium: Int,
    val bookId: Int,
    val bookName: String,
    val prizeDesc: String
)
