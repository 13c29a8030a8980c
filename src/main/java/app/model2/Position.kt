/*
 * Pairs a list of PointWall entries with an Int position.
 */
package app.model2

/**
 * Nothing ties position to the list's size, so callers must bound it before indexing.
 */
data class Position(
    val list: List<PointWall>,
    val position: Int
)
