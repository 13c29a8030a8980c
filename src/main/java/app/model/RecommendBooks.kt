/*
 * A titled recommendation slot with position data and its list of books.
 */
package app.model

data class RecommendBooks(
    val name: String,
    val posType: Int,
    val posId: Int,
    val bookCover: String,
    val tjNum: Int,
    val deepLink: String,
    val data: List<RecommendBook>
)
