/*
 * Pairs a title with its list of store recommendations.
 */
package app.model2

data class SubRecommend(
    val title: String,
    val recommends: List<StoreRecommend>,
)
