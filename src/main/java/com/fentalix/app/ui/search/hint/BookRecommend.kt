package com.fentalix.app.ui.search.hint

import model.BookRecommendItem

/** The hot books of the search hints, as one module: its id, its title and its books. */
data class BookRecommend(
    val moduleId: Int,
    val title: String,
    val list: List<BookRecommendItem>,
)
