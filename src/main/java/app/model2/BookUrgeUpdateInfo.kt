/*
 * Immutable holder of an integer number and an integer user urge-update status; equality compares
 * both values.
 */
package app.model2

data class BookUrgeUpdateInfo(
    val number: Int,
    val userUrgeUpdateStatus: Int
)
