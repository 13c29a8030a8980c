/*
 * Wraps a single vert string, which BookList embeds as its cover.
 */
package app.model2

data class Cover(
    val vert: String
)
