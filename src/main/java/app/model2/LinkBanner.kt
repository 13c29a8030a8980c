/*
 * Groups three required strings: a url, an image and a floatImage.
 */
package app.model2

data class LinkBanner(
    val url: String,
    val image: String,
    val floatImage: String
)
