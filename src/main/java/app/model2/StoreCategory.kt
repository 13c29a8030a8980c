/*
 * Category record with name, String id, cover string and Int type.
 */
package app.model2

data class StoreCategory(
    val name: String,
    val id: String,
    val cover: String,
    val type: Int
)
