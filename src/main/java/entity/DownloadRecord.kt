package entity

import androidx.room.Embedded
import androidx.room.Entity

/**
 * The download state of one book for one user, a row of the `download` table.
 */
@Entity(tableName = "download", primaryKeys = ["bookId", "userId"])
data class DownloadRecord(
    @JvmField val userId: Int,
    @JvmField val bookId: Int,
    @JvmField val bookName: String,
    @JvmField val subClassName: String,
    @JvmField @Embedded val vert: BookVert?,
    @JvmField val downloadState: Int,
    @JvmField val downloadedChapterNum: Int,
    @JvmField val chapterId: Int,
    @JvmField val updateTime: Long,
    @JvmField val downloadingChapterNum: Int,
)
