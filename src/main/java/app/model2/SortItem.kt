/*
 * Holds an id, code and name; code is a String, unlike the Int id.
 */
package app.model2

data class SortItem(
    val id: Int,
    val code: String,
    val name: String
)
