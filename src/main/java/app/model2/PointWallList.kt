/*
 * Wraps a list of Position entries in a single value.
 */
package app.model2

data class PointWallList(
    val positionList: List<Position>
)
