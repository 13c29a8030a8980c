/*
 * Describes a popup activity with text, image, link, a time window and two button areas.
 */
package app.model2

data class PopupAct(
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
