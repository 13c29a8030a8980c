/*
 * Records where a user last read: book, chapter, title, position and time.
 */
package app.model2

data class ReadLog(
    val bookId: Int,
    val chapterId: Int,
    val chapterTitle: String,
    val position: Int,
    val readTime: Long // Timestamp
)
