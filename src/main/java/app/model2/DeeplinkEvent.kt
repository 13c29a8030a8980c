/*
 * Immutable deeplink event record with image, name, integer type, integer ndlEventId and integer
 * receive status.
 */
package app.model2

data class DeeplinkEvent(
    val eventImage: String,
    val eventName: String,
    val eventType: Int,
    val ndlEventId: Int,
    val receiveStatus: Int,
)
