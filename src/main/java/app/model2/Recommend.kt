/*
 * Names a list of books with a type, a limit time and an id.
 */
package app.model2

data class Recommend(
    val name: String,
    val data: List<Book>,
    val type: Int,
    val limitTime: Long,
    val id: Int
)
