/*
 * Makes HighlightSpan ranges in a TextView act as highlighted, clickable links. Each touch
 * refreshes the shared TextTouchHelper's layout and offsets. ACTION_DOWN highlights the touched
 * span and stores it in helper.activeSpan, ACTION_UP clicks and clears it, and a cancel or a touch
 * outside the text clears it.
 */
package app.ui.decor

import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class SpanTouchListener(val helper: TextTouchHelper) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val widget = v as TextView
        val layout = widget.layout
        if (null != layout) {
            helper.layout = layout
            helper.offsetX = (widget.totalPaddingLeft + widget.scrollX).toFloat()
            helper.offsetY = (widget.totalPaddingTop + widget.scrollY).toFloat()
            // Text that is not Spanned has no spans to hit, so the event is left unhandled.
            val spanned = layout.text as? Spanned ?: return false

            val action = event.action and MotionEvent.ACTION_MASK
            // Moves the touch into layout coordinates by removing padding and adding scroll.
            val x = (event.x - helper.offsetX).toInt()
            val y = (event.y - helper.offsetY).toInt()

            if (x >= 0 && x < layout.width && y >= 0 && y < layout.height) {
                val line = layout.getLineForVertical(y)
                // getOffsetForHorizontal snaps to the nearest character, so blank space past a
                // short line is rejected here instead of matching its last span.
                if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                    helper.clearSelection()
                    return false
                }

                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        val off = layout.getOffsetForHorizontal(line, x.toFloat())
                        val links = spanned.getSpans(off, off, HighlightSpan::class.java)
                        if (links.isEmpty()) return false

                        // Only the first span found at the offset is used.
                        val span = links[0]
                        span.setHighlighted(true)
                        helper.activeSpan = span
                        helper.view.invalidate()
                    }
                    MotionEvent.ACTION_UP -> {
                        helper.activeSpan?.let {
                            it.onClick(helper.view)
                            helper.clearSelection()
                        } ?: return false
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        helper.clearSelection()
                        return false
                    }
                    else -> return false
                }
                // The event is consumed only for a down on a span or an up with an active span.
                return true
            }

            helper.clearSelection()
        }
        return false
    }
}
