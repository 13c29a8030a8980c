/*
 * Links an event id to a prize id and its Int value.
 */
package app.model2

data class DedicatedEvent(
    val eventId: Int,
    val prizeId: Int,
    val prizeValue: Int
)
