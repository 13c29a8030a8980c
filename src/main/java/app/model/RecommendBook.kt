/*
 * A recommended book's id, name and cover image.
 */
package app.model

import app.model2.Image

data class RecommendBook(
    val bookId: Int,
    val bookName: String,
    val bookCover: Image
)
