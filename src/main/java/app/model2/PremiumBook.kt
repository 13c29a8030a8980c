/*
 * Holds a book's id, name, cover (which may be null), premium and status values.
 */
package app.model2

data class PremiumBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val premium: Int,
    val status: Int,
)
