/*
 * Groups recommended items with four separate title strings, one for each kind of book list.
 */
package app.model2

data class BookRecommend(
    val list: List<BookRecommendItem>,
    val dedicatedBookTitle: String,
    val freelimitBookTitle: String,
    val adsFreelimitBookTitle: String,
    val ordinaryBookTitle: String
)
