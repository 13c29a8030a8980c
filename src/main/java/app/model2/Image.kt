/*
 * Wrapper with a single image string, which ShelfRecentCollectBook holds as a nullable cover.
 */
package app.model2

data class Image(
    val vert: String
)
