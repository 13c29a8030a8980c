/*
 * Wraps a single required non-null string, vert, as a value type.
 */
package app.model2

data class BookCover(
    val vert: String
)
