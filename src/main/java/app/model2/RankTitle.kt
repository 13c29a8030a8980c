/*
 * Names a ranking by id and pairs it with a deep link string.
 */
package app.model2

data class RankTitle(
	val rankId: Int,
	val rankName: String,
	val deepLink: String
)
