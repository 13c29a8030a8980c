/*
 * Declares one tap callback that takes the link as a string.
 */
package group.deny.app.util

/** Links in the app's texts. */
object LinkUtils {

    /** Hears a tap on a link in a text, with the link. */
    fun interface OnLinkClickListener {
        fun onLinkClick(url: String)
    }
}
