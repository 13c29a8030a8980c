/*
 * Immutable record of one reward entry per userId, with count, time cost, ranking and VIP level
 * and type.
 */
package app.model2

data class BookReward(
    val userId: Int,
    val num: Int,
    val costTime: Long,
    val avatarUrl: String,
    val prizeDesc: String,
    val name: String,
    val ranking: Int,
    val userVipLevel: Int,
    val userVipType: Int
)
