/*
 * Named, typed group of RecommendBook entries with an id and limitTime.
 */
package app.model2

data class Recommend2(
    val name: String,
    val data: List<RecommendBook>,
    val type: Int,
    val limitTime: Long,
    val id: Int
)
