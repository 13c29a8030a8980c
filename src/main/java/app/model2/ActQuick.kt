/*
 * Immutable record of display text, image, an action string and a start/end time.
 */
package app.model2

data class ActQuick(
    val id: Int,
    val title: String,
    val desc: String,
    val image: String,
    val action: String,
    val startTime: Long,
    val endTime: Long
)
