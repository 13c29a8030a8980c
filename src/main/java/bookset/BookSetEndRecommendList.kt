/*
 * Carries a list of other books together with a position id.
 */
package bookset

data class BookSetEndRecommendList(
    val list: List<BookSetOtherBook>,
    val posId: Int
)
