/*
 * Touchable five-star rating input. Lifting a finger sets score from the x position, and the
 * setter clamps it, updates the accessibility text, redraws and tells onScoreChanged. onDraw then
 * fills the first score stars.
 */
package com.fentalix.app.ui.bookdetail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.fentalix.app.R

/**
 * Row of stars in which the user rates a book.
 */
class ScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.detail_star_on) }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.detail_star_off) }

    /** Stars given, 0 (none yet) to [MAX]. */
    var score = 0
        set(value) {
            // The clamp keeps touches past either edge at 1 to 5, and reset gives 0. The listener
            // is called on every set, including reset and unchanged values.
            field = value.coerceIn(0, MAX)
            contentDescription = field.toString()
            invalidate()
            onScoreChanged?.invoke(field)
        }

    /** Told of each score the user gives. */
    var onScoreChanged: ((Int) -> Unit)? = null

    /** Takes the given stars back. */
    fun reset() {
        score = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            // Each star gets width/MAX of the view. For example, width 500 and x 230 give 230/100
            // = 2.3, truncated to 2, plus 1 makes 3 stars.
            score = (event.x / (width / MAX.toFloat())).toInt() + 1
        }
        // Returning true consumes the gesture from ACTION_DOWN on, which is what lets ACTION_UP
        // arrive here.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(height.toFloat(), width / MAX.toFloat())
        for (star in 0 until MAX) {
            canvas.drawCircle(star * size + size / 2, height / 2f, size * 0.4f, if (star < score) onPaint else offPaint)
        }
    }

    companion object {
        const val MAX = 5
    }
}
