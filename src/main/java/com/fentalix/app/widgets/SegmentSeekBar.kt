/*
 * Keeps the chosen step in progress, which starts at 1 of 5, and draws evenly spaced dots on a
 * line. Drawing and touch both go through stepX, so a tap maps to the same dots that are drawn.
 * Code and touch take separate paths: setProgress clamps the step and reports onSegmentSelected,
 * while a touch sets the step directly and reports onSegmentChanged.
 */
package com.fentalix.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util.DensityUtils

/**
 * A bar of steps 1 to [getProgressMax]: a dot marks each step and a larger one the step chosen; a
 * tap or drag picks the nearest step.
 */
class SegmentSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Hears the step change: [onSegmentChanged] as the user picks it, [onSegmentSelected] when set. */
    abstract class Listener {
        /**
         * Both callbacks are empty by default, so a subclass overrides only the one it needs.
         */
        open fun onSegmentChanged(oldIndex: Int) {}

        open fun onSegmentSelected(index: Int) {}
    }

    var listener: Listener? = null

    private var progress = 1

    private var progressMax = 5

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    fun getProgress(): Int = progress

    fun getProgressMax(): Int = progressMax

    fun setProgressMax(max: Int) {
        progressMax = max
        invalidate()
    }

    /** Moves to step [value] and tells the listener when it changed. */
    fun setProgress(value: Int) {
        // setProgress(0) selects step 1, and setProgress(9) with max 5 selects 5. An unchanged
        // step returns without a redraw or a callback.
        val step = value.coerceIn(1, progressMax)
        if (step == progress) return
        progress = step
        invalidate()
        listener?.onSegmentSelected(step)
    }

    private fun stepX(step: Int): Float {
        val inset = DensityUtils.dp(12).toFloat()
        // Step 1 sits at a 12 dp inset and the last step at width minus the inset. For example,
        // with width 300 px, an inset of 36 px and max 5, step 3 sits at 36 + 228 × 2 / 4 = 150.
        // The divisor is at least 1, so a single step does not divide by zero.
        return inset + (width - inset * 2) * (step - 1) / (progressMax - 1).coerceAtLeast(1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(stepX(1), y, stepX(progressMax), y, paint)
        for (step in 1..progressMax) {
            canvas.drawCircle(stepX(step), y, DensityUtils.dp(if (step == progress) 8 else 3).toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Every touch event, moves included, picks the dot nearest the touch x, so a drag follows
        // the finger.
        val step = (1..progressMax).minByOrNull { kotlin.math.abs(stepX(it) - event.x) } ?: return true
        if (step != progress) {
            progress = step
            invalidate()
            listener?.onSegmentChanged(step)
        }
        return true
    }
}
