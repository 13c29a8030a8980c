/*
 * Describes one prize by its icon, count, type and number of valid days.
 */
package app.model2

data class PrizeItem(
    val icon: String,
    val number: Int,
    val type: String,
    val validDay: Int
)
