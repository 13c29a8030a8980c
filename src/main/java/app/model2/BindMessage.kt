/*
 * Wraps a list of account strings; equality and copy come from the data class.
 */
package app.model2

data class BindMessage(
    val accounts: List<String>
)
