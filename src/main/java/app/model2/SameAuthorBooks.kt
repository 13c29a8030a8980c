/*
 * Groups an author with a list of books and an app link; booksTotal is stored apart from the list
 * and is not derived from its size.
 */
package app.model2

data class SameAuthorBooks(
    val author: Author,
    val books: List<Book>,
    val booksTotal: Int,
    val appLink: String
)
