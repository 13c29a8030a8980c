/*
 * Holds a list of ActAll items together with an integer nextId.
 */
package app.model2

data class ActAllList(
    val list: List<ActAll>,
    val nextId: Int
)
