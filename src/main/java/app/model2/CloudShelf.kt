/*
 * Describes one shelved book: its ids, name, times, latest chapter and a cover that may be null.
 */
package app.model2

data class CloudShelf(
    val bookId: Int,
    val favTime: Long,
    val bookName: String,
    val bookUpdate: Long,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val cover: Image?,
    val isGive: Boolean,
    val status: Int
)
