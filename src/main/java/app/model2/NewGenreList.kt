package app.model2

/**
 * Wraps a genre list in a single named field.
 */
data class NewGenreList(
	val list: List<Genre>
)
