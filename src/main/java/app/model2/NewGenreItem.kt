/*
 * One group entry with id, image, name and an integer sort value, keeping the snake_case property
 * names.
 */
package app.model2

data class NewGenreItem(
    val group_id: Int,
    val group_img: String,
    val group_name: String,
    val sort: Int
)
