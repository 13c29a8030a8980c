package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A read of one chapter by one user, a row of the `history_op` table.
 */
@Entity(tableName = "history_op")
data class HistoryItem(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long?,
    @JvmField val uid: Int,
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val readTime: Int,
)
