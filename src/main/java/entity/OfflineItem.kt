package entity

import androidx.room.Entity

/**
 * Reading time of one user on one date, a row of the `reading_statistic` table.
 */
@Entity(tableName = "reading_statistic", primaryKeys = ["date", "userId"])
data class OfflineItem(
    @JvmField val date: Int,
    @JvmField val userId: Int,
    @JvmField val totalTimeSeconds: Int,
    @JvmField val pendingTimeSeconds: Int,
)
