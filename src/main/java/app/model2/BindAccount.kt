/*
 * Wraps a list of AccountList entries in a single-field data class.
 */
package app.model2

data class BindAccount(
    val accounts: List<AccountList>
)
