/*
 * One log row with an Int date, an Int premium and a text status.
 */
package app.model2

data class FuelLogItem(
    val date: Int,
    val premium: Int,
    val status: String
)
