/*
 * Wraps a list of Genre2 entries, referred to here by the Genre alias.
 */
package app.model2

import app.model2.Genre2 as Genre

data class NewGenreList(
	val list: List<Genre>
)
