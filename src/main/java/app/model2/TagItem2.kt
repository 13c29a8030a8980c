/*
 * Holds a tag name and book count; toString labels it TagItem, not TagItem2.
 */
package app.model2

data class TagItem2(
    val tagName: String,
    val bookNum: Int,
) {
    override fun toString(): String = "TagItem(tagName=$tagName, bookNum=$bookNum)"
}
