/*
 * Describes an event with its banner image and a deep link to open.
 */
package app.model

data class EventInfo(
    val eventId: Int,
    val eventName: String,
    val bannerImg: String,
    val deepLink: String

)
