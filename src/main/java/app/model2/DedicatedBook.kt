/*
 * Immutable summary of one book: cover, id, name, subclass name and a Float score.
 */
package app.model2

data class DedicatedBook(
    val bookCover: String,
    val bookId: Int,
    val bookName: String,
    val subclassName: String,
    val bookScore: Float
)
