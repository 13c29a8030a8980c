/*
 * Pairs a list of BatchSubscribeItem entries with an Int total.
 */
package app.model2

data class BatchSubscribeCount(
    val data: List<BatchSubscribeItem>,
    val total: Int
)
