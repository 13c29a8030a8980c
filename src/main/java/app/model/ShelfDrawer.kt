/*
 * A shelf pop-up with its schedule and position, and its cancel and confirm tap areas as float
 * arrays.
 */
package app.model

data class ShelfDrawer(
    val id: Int,
    val title: String,
    val desc: String,
    val image: String,
    val url: String,
    val startTime: Long,
    val endTime: Long,
    val popPosition: Int,
    val icon: String,
    val cancelRectF: FloatArray,
    val confirmRectF: FloatArray,
    val displayTime: Long
)
