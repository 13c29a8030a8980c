/*
 * Immutable record of one book on a shelf, holding chapter counts, an update time and ordering
 * values.
 */
package app.model2

/**
 * Only cover may be null; every other field is required when an instance is built.
 */
data class AudioBookShelf(
    val badgeColor: String,
    val badgeText: String,
    val bookChapters: Int,
    val cover: Image?,
    val bookScore: Int,
    val bookStatus: Int,
    val bookUpdate: Long,
    val isGive: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val bookName: String,
    val order: Double,
    val orderFile: Int,
    val sectionId: Int,
    val tId: Int,
    val top: Int,
    val totalPv: String,
    val lastChapterCode: Int,
    val readChapterCode: Int
)
