/*
 * Pairs a book's numeric VIP flag with a readable value name.
 */
package app.model.book

data class IsVipBook(val vipBook: Int, val valueName: String)
