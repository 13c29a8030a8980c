/*
 * Holds a title with a list of tag items; TagItem here is an alias for TagItem2.
 */
package app.model2

import app.model2.TagItem2 as TagItem

data class BookLabel(
    val item: List<TagItem>,
    val title: String
)
