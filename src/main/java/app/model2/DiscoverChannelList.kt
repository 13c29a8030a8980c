/*
 * Wraps a list of DiscoverChannel entries in one value object.
 */
package app.model2

data class DiscoverChannelList(
    val list: List<DiscoverChannel>
)
