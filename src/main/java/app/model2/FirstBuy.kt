/*
 * Holds three required display strings: a title, an icon and a subscript.
 */
package app.model2

data class FirstBuy(
    val title: String,
    val icon: String,
    val subscript: String
)
