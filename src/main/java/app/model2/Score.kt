/*
 * Holds a score flag, a target, a Long time and the nested ScoreInfo details.
 */
package app.model2

data class Score(
    val isScore: Boolean,
    val target: Int,
    val time: Long,
    val scoreInfo: ScoreInfo
)
