/*
 * Describes a topic by id, name, description, link, image and pop position; every field is a
 * non-null String.
 */
package app.model2

data class Topic(
    val id: String,
    val name: String,
    val desc: String,
    val link: String,
    val image: String,
    val popPosition: String
)
