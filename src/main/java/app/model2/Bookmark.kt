/*
 * Records one saved reading position in a book chapter, with a note, creation time and owning
 * user; id may be null.
 */
package app.model2

data class Bookmark(
    val id: Int?,
    val bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String,
    val markDesc: String,
    val createTime: Long,
    val userId: Int
)
