/*
 * Pairs a list of BookList entries with an integer posId; equality compares both.
 */
package app.model2

data class BookDetailTodayBook(
    val list: List<BookList>,
    val posId: Int
)
