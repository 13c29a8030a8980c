/*
 * Describes one genre entry with its name, target class id, class type, image and section number.
 */
package app.model2

data class Genre2(
    val name: String,
    val targetClassId: String,
    val classType: Int,
    val imageUrl: String,
    val section: Int
) {
    /**
     * Labels the output "Genre" rather than "Genre2", listing all five fields.
     */
    override fun toString(): String =
        "Genre(name=$name, targetClassId=$targetClassId, classType=$classType, imageUrl=$imageUrl, section=$section)"
}
