/*
 * Describes one store navigation entry with title, links, icon, section and action.
 */
package app.model2

data class StoreNavigation(
    val title: String,
    val url: String,
    val icon: String,
    val appLink: String,
    val section: Int,
    val action: String
)
