package entity

import androidx.room.Entity

/**
 * A subscribed chapter of the `subscribe` table; entire marks a whole-book subscription.
 */
@Entity(tableName = "subscribe", primaryKeys = ["bookId", "chapterId", "userId"])
data class ShelfItem(
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val entire: Boolean,
    @JvmField val userId: Int,
)
