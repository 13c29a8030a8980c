/*
 * Stores a chapter's time and countdown values, plus two user-free flags, as plain fields.
 */
package app.model2

/**
 * The countdowns are stored apart from startTime and endTime and are not derived from them.
 */
data class ReserveChapter(
    val appyTime: Long,
    val chapterId: Int,
    val endCountdown: Long,
    val endTime: Long,
    val isUserFree: Int,
    val startCountdown: Long,
    val startTime: Long,
    val userFreeStatus: Int
)
