/*
 * Holds touch state shared with SpanTouchListener. clearSelection unhighlights and drops
 * activeSpan only when it is highlighted; otherwise the span is kept.
 */
package app.ui.decor

import android.text.Layout
import android.view.View
import android.widget.TextView

class TextTouchHelper(view: TextView) {
    val view: View = view
    var layout: Layout? = null
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var activeSpan: HighlightSpan? = null

    fun clearSelection() {
        activeSpan?.let {
            if (it.isHighlighted) {
                it.setHighlighted(false)
                activeSpan = null
                view.invalidate()
            }
        }
    }
}
