/*
 * Describes one book on a shelf, with chapter progress, badge, folder, ordering and timing fields;
 * cover may be null.
 */
package app.model2

/**
 * bookUpdateState is a var in the primary constructor, so changing it changes equals and hashCode;
 * do not mutate an instance while it sits in a hashed set or map key.
 */
data class BookShelf(
    val sectionId: Int,
    val bookStatus: Int,
    val bookUpdate: Long,
    val bookChapters: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val isGive: Int,
    val cover: Image?,
    val badgeText: String,
    val badgeColor: String,
    val tId: String,
    val bookId: Int,
    val folderName: String,
    val userId: Int,
    val bookName: String,
    val subClassName: String,
    val orderFile: Float,
    val order: Float,
    val top: Int,
    val createTime: Long,
    var bookUpdateState:Boolean,
    val subclassName:String
)
