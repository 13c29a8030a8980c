/*
 * Groups a list of RankBook entries under one title.
 */
package app.model2

data class RankingBookList(
	val list: List<RankBook>,
	val title: String
)
