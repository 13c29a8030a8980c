package commententity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether the user liked one comment, a row of the `comment_like` table.
 */
@Entity(tableName = "comment_like")
data class CommentLike(
    @JvmField @PrimaryKey val id: Int,
    @JvmField val like: Boolean,
)
