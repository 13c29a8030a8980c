/*
 * Bundles a named, titled recommendation with its id and its book list.
 */
package bookset

data class BookSetRecommend(
    val name: String,
    val title: String,
    val list: List<BookSetOtherBook>,
    val id: Int
)
