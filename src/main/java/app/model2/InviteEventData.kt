/*
 * Holds an event's id, name, description and image, all but the id as strings.
 */
package app.model2

data class InviteEventData(
    val eventId: Int,
    val eventName: String,
    val eventDesc: String,
    val eventImg: String
)
