/*
 * Identifies a discover channel by a fixed id; only its name can be reassigned.
 */
package app.model2

data class DiscoverChannel(
    val channelId: String,
    var name: String
)
