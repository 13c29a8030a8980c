package entity

import androidx.room.Entity

/**
 * A user's reading state of one book, a row of the `library` table keyed by book and user.
 */
@Entity(tableName = "library", primaryKeys = ["bookId", "uid"])
data class BookShelfEntity(
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val chapterPosition: Int,
    @JvmField val indexPosition: Int,
    @JvmField val chapterTitle: String,
    @JvmField val readTime: Long,
    @JvmField val favorite: Boolean,
    @JvmField val autoSubscribe: Boolean,
    @JvmField val favTime: Long,
    @JvmField val isGive: Int,
    @JvmField val uid: Int,
    @JvmField val badgeText: String,
    @JvmField val badgeColor: String,
    @JvmField val firstChapterId: Int,
)
