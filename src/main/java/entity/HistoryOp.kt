package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An operation on one user's shelf, a row of the `shelf_op` table; op tells which.
 */
@Entity(tableName = "shelf_op")
data class HistoryOp(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long?,
    @JvmField val bookId: Int,
    @JvmField val uid: Int,
    @JvmField val op: Int,
)
