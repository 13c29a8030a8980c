/*
 * Pairs a title with a list of StoreRecommend entries.
 */
package app.model2

data class TopicRecommend(
    val title: String,
    val data: List<StoreRecommend>
)
