/*
 * Holds a single book name, which is empty when none is given.
 */
package app.model.book

data class BookName(val bookName: String = "")
