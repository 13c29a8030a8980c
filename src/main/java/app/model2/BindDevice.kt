/*
 * Carries a bound flag and a token string; data class equality compares both.
 */
package app.model2

data class BindDevice(
    val isBound: Boolean,
    val token: String
)
