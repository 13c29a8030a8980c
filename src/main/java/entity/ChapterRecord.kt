package entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A search keyword of the `search_history` table; a keyword is stored once, and id is given by
 * the table.
 */
@Entity(tableName = "search_history", indices = [Index(value = ["keyword"], unique = true)])
data class ChapterRecord(
    @JvmField val keyword: String,
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long?,
)
