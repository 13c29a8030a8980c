/*
 * Gives a list of ShelfRecentCollectBook items a name, title and id.
 */
package app.model2

data class RecentCollect(
    val name: String,
    val title: String,
    val data: List<ShelfRecentCollectBook>,
    val id: Int
)
