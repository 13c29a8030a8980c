/*
 * Pairs an integer statusId with its statusName string.
 */
package app.model2

data class StatusItem(
    val statusId: Int,
    val statusName: String
)
