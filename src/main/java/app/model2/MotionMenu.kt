/*
 * Describes one menu entry: its deep link, icon, id, title and position, plus its show type, value
 * and colour.
 */
package app.model2

data class MotionMenu(
    val deepLink: String,
    val icon: String,
    val id: Int,
    val title: String,
    val position: String,
    val showType: Int,
    val showValue: String,
    val showColor: String
)
