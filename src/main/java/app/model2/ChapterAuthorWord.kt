/*
 * Ties an author's name, avatar and word text to a chapterId.
 */
package app.model2

data class ChapterAuthorWord(
    val chapterId: Int,
    val authorName: String,
    val authorAvatar: String,
    val authorWord: String
)
