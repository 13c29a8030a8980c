/*
 * Stores bookmarks, one row each.
 */
package entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A bookmark at one position of a chapter; the id is given by the table, and one spot holds at
 * most one bookmark per user.
 */
@Entity(
    tableName = "bookmark",
    indices = [Index(value = ["bookId", "chapterId", "chapterPosition", "userId"], name = "bookmarkIndex", unique = true)]
)
data class BookmarkEntity(
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val chapterPosition: Int,
    @JvmField val indexPosition: Int,
    @JvmField val chapterTitle: String,
    @JvmField val markDesc: String,
    @JvmField val createTime: Long,
    @JvmField val userId: Int,
) {
    /**
     * The id is declared outside the constructor with a default of 0, so a bookmark is built
     * without one. Room treats 0 as unset and generates the id on insert.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
