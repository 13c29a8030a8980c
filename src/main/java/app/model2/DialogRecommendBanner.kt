/*
 * Carries the link, title and image for one recommendation banner.
 */
package app.model2

data class DialogRecommendBanner(val url: String, val title: String, val imageUrl: String)
