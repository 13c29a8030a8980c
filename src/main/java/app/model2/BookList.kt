/*
 * Holds one book entry that combines a Cover with the book id, book name and section id.
 */
package app.model2

data class BookList(
    val cover: Cover,
    val bookId: Int,
    val bookName: String,
    val sectionId: Int
)
