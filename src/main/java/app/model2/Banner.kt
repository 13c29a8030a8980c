/*
 * Holds one banner entry as string fields plus an integer bookId.
 */
package app.model2

data class Banner(
    val bannerId: String,
    val cover: String,
    val type: String,
    val bookId: Int,
    val url: String,
    val desc: String,
    val popPosition: String
)
