/*
 * Pairs an optional next book, which may be null, with a position id.
 */
package bookset

data class BookSetEndRecommend(
    val nextBook: BookSetOtherBook?,
    val posId: Int
)
