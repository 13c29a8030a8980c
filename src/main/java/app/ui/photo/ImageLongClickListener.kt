/*
 * Consumes long presses on a view, since returning true marks the long click as handled.
 */
package app.ui.photo

import android.view.View

/**
 * Takes a long press on a previewed photo, so that it neither opens a context menu nor reaches
 * the pager.
 */
class ImageLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
