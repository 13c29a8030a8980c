/*
 * Holds one book's display fields; every field has a default, so it can be built without
 * arguments.
 */
package app.model2

data class BookDetailTopBook(
    val vert: String = "",// 封面
    val id: Int = 0,
    val bookName: String = "",
    val score: Float = 0f,// 评分
    val totalPv: String = "0",
    val vipBookLabel: Int = 0
)
