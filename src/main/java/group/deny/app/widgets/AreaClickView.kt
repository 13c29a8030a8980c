/*
 * Maps an ACTION_UP point to fractions of the view's size and tests it against the confirm area,
 * then the cancel area, calling the listener's matching method or onBlankClick.
 */
package group.deny.app.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image of a popup act whose cancel and confirm areas answer taps. An area is
 * `[left, top, right, bottom]` in fractions of the view's size.
 */
class AreaClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** What a tap in each area does. */
    interface Listener {
        fun onDismiss()
        fun onBlankClick()
        fun onConfirm()
    }

    private var listener: Listener? = null
    private var cancelArea: FloatArray? = null
    private var confirmArea: FloatArray? = null

    fun setClickAreas(listener: Listener, cancelArea: FloatArray?, confirmArea: FloatArray?) {
        this.listener = listener
        this.cancelArea = cancelArea
        this.confirmArea = confirmArea
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0 && height > 0) {
            // A tap at x 300 on a 400-pixel-wide view gives 0.75.
            val x = event.x / width
            val y = event.y / height
            when {
                // Confirm is tested first, so a point in both areas confirms.
                contains(confirmArea, x, y) -> listener?.onConfirm()
                contains(cancelArea, x, y) -> listener?.onDismiss()
                else -> listener?.onBlankClick()
            }
        }
        // Every event is consumed, including ACTION_DOWN, which is what lets ACTION_UP arrive.
        return true
    }

    /**
     * Edges count as inside; a null area, or one with fewer than four values, never matches.
     */
    private fun contains(area: FloatArray?, x: Float, y: Float) =
        area != null && area.size >= 4 && x >= area[0] && y >= area[1] && x <= area[2] && y <= area[3]
}
