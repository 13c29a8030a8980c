/*
 * A plain class, so unlike its neighbours it compares by identity, not by field values.
 */
package app.model2

class TaskFinish(
    val timestamp: Long,
    val message: String,
    val completed: Boolean,
    val finishIds: List<Int>
)
