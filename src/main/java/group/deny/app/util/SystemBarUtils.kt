/*
 * Finds the Activity behind a view's context and drives its window's insets controller to hide or
 * show both system bars.
 */
package group.deny.app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides and shows the system bars of the window that holds a view, as the reader does with its
 * menu bars.
 */
object SystemBarUtils {

    /** Hides the status and navigation bars; a swipe from the edge shows them for a while. */
    @JvmStatic
    fun hide(view: View) {
        controller(view)?.run {
            // Set before hiding, so a swipe reveals the bars only briefly instead of ending the
            // hidden state.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Shows the status and navigation bars again. */
    @JvmStatic
    fun show(view: View) {
        controller(view)?.show(WindowInsetsCompat.Type.systemBars())
    }

    private fun controller(view: View): WindowInsetsControllerCompat? {
        var context: Context? = view.context
        // A view's context can be a wrapper around the Activity, so wrappers are unwrapped until
        // one is reached; with no Activity nothing happens.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val window = (context as? Activity)?.window ?: return null
        return WindowCompat.getInsetsController(window, view)
    }
}
