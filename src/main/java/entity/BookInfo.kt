package entity

import androidx.room.Embedded
import androidx.room.Entity

/**
 * A book or a folder on the shelf, a row of the `book_shelf` table; folder rows have a bookId of
 * 0 or less.
 */
@Entity(tableName = "book_shelf", primaryKeys = ["tId", "bookId", "folderName", "userId"])
data class BookInfo(
    @JvmField val userId: Int,
    @JvmField val sectionId: Int,
    @JvmField val bookStatus: Int,
    @JvmField val bookUpdate: Long,
    @JvmField val bookChapters: Int,
    @JvmField val lastChapterId: Int,
    @JvmField val lastChapterTitle: String,
    @JvmField val isGive: Int,
    @JvmField val bookId: Int,
    @JvmField val bookName: String,
    @JvmField val subClassName: String,
    @JvmField @Embedded val vert: BookVert?,
    @JvmField val badgeText: String,
    @JvmField val badgeColor: String,
    @JvmField val tId: String,
    @JvmField val folderName: String,
    @JvmField val orderFile: Float,
    @JvmField val order: Float,
    @JvmField val top: Int,
    @JvmField val createTime: Long,
    @JvmField val bookUpdateState: Boolean,
)
