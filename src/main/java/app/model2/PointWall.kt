/*
 * Immutable record of title, description, image URL, ad id and type.
 */
package app.model2

data class PointWall(
    val desc: String,
    val imgUrl: String,
    val pointsAdsId: String,
    val pointsType: Int,
    val title: String
)
