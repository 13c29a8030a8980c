/*
 * Immutable value holder pairing two strings, with generated equals, hashCode and copy.
 */
package app.model2

data class AccountList(val nick: String, val site: String)
