/*
 * Wraps a list of BookLabel entries; equality compares the lists element by element.
 */
package app.model2

data class Preference(val list: List<BookLabel>)
