/*
 * Groups an author with their books, a total count and a link.
 */
package app.model.book

data class SameAuthorBooks(
    val author: Author,
    val books: List<Book>,
    val booksTotal: Int,
    val appLink: String
)
