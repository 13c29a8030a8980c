/*
 * Immutable prize record holding its id, name, condition, reward value, validDay, status,
 * description, owning eventId and image; every field is required.
 */
package app.model2

data class DialogEvent(
    val prizeId: Int,
    val prizeName: String,
    val prizeCondition: String,
    val rewardValue: Int,
    val validDay: Int,
    val prizeStatus: Int,
    val desc: String,
    val eventId: Int,
    val img: String,
)
