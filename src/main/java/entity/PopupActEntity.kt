package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An activity popup for one position, shown between startTime and endTime, a row of the
 * `PopupActEntity` table.
 */
@Entity
data class PopupActEntity(
    @JvmField @PrimaryKey val id: Long,
    @JvmField val popPosition: Int,
    @JvmField val title: String,
    @JvmField val desc: String,
    @JvmField val image: String,
    @JvmField val url: String,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val icon: String,
    @JvmField val cancelRectF: String,
    @JvmField val confirmRectF: String,
    @JvmField val displayTime: Long,
)
