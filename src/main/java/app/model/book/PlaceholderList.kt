/*
 * Wraps a list of book names for use as placeholder entries.
 */
package app.model.book

data class PlaceholderList(val list: List<BookName>)
