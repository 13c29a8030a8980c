/*
 * Immutable tag entry; isSelect is an Int, not a Boolean.
 */
package app.model2

data class Item(
    val isSelect: Int,
    val sectionId: Int,
    val tagTitle: String,
    val tagType: Int,
    val tagValue: String
)
