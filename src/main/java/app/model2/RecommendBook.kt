/*
 * Describes a recommended book; its cover Image may be null and totalPv is text.
 */
package app.model2

data class RecommendBook(
    val id: Int,
    val name: String,
    val intro: String,
    val readBookText: String,
    val cover: Image?,
    val totalPv: String
)
