package search

/** The books whose names match a typed [keyword], by id and name. */
data class SearchHint(val keyword: String, val books: List<Pair<Int, String>>)
