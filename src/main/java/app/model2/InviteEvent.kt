/*
 * Pairs an Int code and msg with nullable InviteEventData, so readers must handle null data.
 */
package app.model2

data class InviteEvent(
    val code: Int,
    val msg: String,
    val data: InviteEventData?
)
