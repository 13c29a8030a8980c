/*
 * Records one book chapter with its title and a Long time value.
 */
package app.model2

data class BatchSubscribeDetail(
    val bookId: Int,
    val chapterId: Int,
    val time: Long,
    val chapterTitle: String
)
