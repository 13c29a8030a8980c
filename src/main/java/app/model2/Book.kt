/*
 * Immutable book record with author, counts, timestamps, status values and an optional cover
 * Image; several flags, such as isOriginal and bookVip, are Int rather than Boolean.
 */
package app.model2

data class Book(
    @JvmField val id: Int,
    val sectionId: Int,
    val userId: Int,
    @JvmField val name: String,
    val authorName: String,
    val label: String,
    val intro: String,
    val shortIntro: String,
    val tags: String,
    val updateTime: Long,
    val chapterCount: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    val wholeSubscribe: Boolean,

    val voteNumber: Int,
    val readNumber: Int,
    val badgeText: String,
    val evaluation: String,
    val cover: Image?,

    val latestChapterUpdate: Long,
    val bookUpdateState: Boolean,
    val score: Float,
    val bookTag: String,
    val createTime: Long,

    val copyright: String,
    val isOriginal: Int,
    val ageClass: String,
    val authorHomeLink: String,
    val totalPv: String,

    val vipBookLabel: Int,
    val bookVip: Int,
    val isVipPreempt: Int,
    val rankGroupId: Int?,
    val rankType: String?,
    val dataId: String?

)
