package app.model2

/**
 * Three separate rating dimensions; no range is enforced here.
 */
data class ScoreInfo(
    val translationQuality: Int,
    val storyDevelopment: Int,
    val storyTheme: Int
)
