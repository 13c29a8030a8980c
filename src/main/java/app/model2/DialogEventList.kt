/*
 * Immutable named group of DialogEvent prizes, keeping the list's order as given.
 */
package app.model2

data class DialogEventList(
    val name: String,
    val eventList: List<DialogEvent>,
)
