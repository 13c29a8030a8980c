package entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book as cached in the `book` table. The constructor takes vert sixth, while the table keeps
 * it as its last column.
 */
@Entity(tableName = "book")
data class Book(
    @JvmField @PrimaryKey val bookId: Int,
    @JvmField val name: String,
    @JvmField val chapterCount: Int,
    @JvmField val authorName: String,
    @JvmField val authorId: Int,
    @JvmField @Embedded val vert: BookVert?,
    @JvmField val caption: String,
    @JvmField val shortCaption: String,
    @JvmField val category: String,
    @JvmField val subcategory: String,
    @JvmField val lastChapterId: Int,
    @JvmField val lastChapterTitle: String,
    @JvmField val chapterUpdateTime: Long,
    @JvmField val voteNumber: Int,
    @JvmField val readNumber: Int,
    @JvmField val status: Int,
    @JvmField val label: String,
    @JvmField val tags: String,
    @JvmField val wordCount: Int,
    @JvmField val sectionId: Int,
    @JvmField val entireSubscribe: Boolean,
    @JvmField val bookUpdateTime: Long,
    @JvmField val chapterLatestUpdate: Long,
    @JvmField val evaluation: String,
    @JvmField val bookUpdateState: Boolean,
    @JvmField val score: Float,
    @JvmField val bookTag: String,
    @JvmField val createTime: Long,
    @JvmField val copyright: String,
    @JvmField val isOriginal: Int,
    @JvmField val ageClass: String,
    @JvmField val authorHomeLink: String,
    @JvmField val totalPv: String,
    @JvmField val vipBookLabel: Int,
    @JvmField val bookVip: Int,
    @JvmField val isVipPreempt: Int,
)
