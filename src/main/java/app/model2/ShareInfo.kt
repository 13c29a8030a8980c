/*
 * Immutable set of shareable content, image, link and title strings, all of them required.
 */
package app.model2

data class ShareInfo(
    val content: String,
    val img: String,
    val link: String,
    val title: String,
)
