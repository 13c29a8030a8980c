/*
 * Immutable value describing one channel by its id, name, image string and link string.
 */
package app.model2

data class Channel(
    val appLink: String,
    val channelId: Int,
    val channelName: String,
    val img: String
)
