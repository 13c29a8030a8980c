/*
 * Pairs a ranking type and display name with its RankBook entries.
 */
package app.model2

data class TopRanking(
    val type: String,  // 榜单类型
    val name: String,
    val data: List<RankBook>
)
