/*
 * Groups a titled position's SearchBook list; the list is mutable, and copy() shares it rather
 * than duplicating it.
 */
package app.model2

data class SearchHotBook(
    val posId: Int,
    val title: String,
    val books: MutableList<SearchBook>
)
