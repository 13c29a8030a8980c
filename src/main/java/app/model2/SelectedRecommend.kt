/*
 * Groups Selected books and Book recommends under a type and a name.
 */
package app.model2

data class SelectedRecommend(
    val type: Int,
    val name: String,
    val books: List<Selected>,
    val recommends: List<Book>
) {

    /**
     * Gives type 0, an empty name and two empty lists.
     */
    constructor() : this(0, "", emptyList(), emptyList())
}
