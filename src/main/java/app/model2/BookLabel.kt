package app.model2

/**
 * Groups a list of TagItem entries under one title string.
 */
data class BookLabel(
    val item: List<TagItem>,
    val title: String
)
