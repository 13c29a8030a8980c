/*
 * Feed entry; feedPubtime and feedTypeContent are taken by the constructor but not kept as
 * properties.
 */
package app.model2

class UserFeed(
	val id: Int,
	val userNick: String,
	val userAvatar: String,
	val feedContent: String,
	feedPubtime: String,
	val feedTime: Long,
	val feedType: Int,
	feedTypeContent: String,
	val feedImages: List<String>,
	val status: Int,
	val liked: Boolean
)
