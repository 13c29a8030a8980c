/*
 * Links a category group id and name to a cover and an app link.
 */
package app.model2

data class StoreCategoryNew(
    val groupId: Int,
    val name: String,
    val cover: String,
    val appLink: String
)
