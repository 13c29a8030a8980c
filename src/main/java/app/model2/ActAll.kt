/*
 * Immutable event record holding its text, two Long times, two Int status codes, a link, an image
 * string and a login flag.
 */
package app.model2

data class ActAll(
    val eventId: Int,
    val eventName: String,
    val eventDesc: String,
    val activeTime: Long,
    val expiryTime: Long,
    val eventStatus: Int,
    val fireStatus: Int,
    val url: String,
    val isNeedLogin: Boolean,
    val image: String
)
