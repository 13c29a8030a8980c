/*
 * Holds six BadgeItem slots, and any of them may be null.
 */
package app.model2

data class UserBadge (
    val pay: BadgeItem?,
    val feedback: BadgeItem?,
    val taskDaily: BadgeItem?,
    val message: BadgeItem?,
    val eventCenter: BadgeItem?,
    val prizeCenter: BadgeItem?
)
