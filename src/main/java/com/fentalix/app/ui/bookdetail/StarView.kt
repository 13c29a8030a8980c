/*
 * Read-only rating display that draws a 0 to 10 score as five circles; each star stands for 2
 * points and fills from the left in proportion.
 */
package com.fentalix.app.ui.bookdetail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fentalix.app.R

/**
 * Row of stars that shows a book's rating.
 */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.detail_star_on) }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.detail_star_off) }

    /** The rating, 0 to 10, shown as five stars that fill by halves. */
    var score: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 10f)
            contentDescription = field.toString()
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Stars sit in square cells no larger than the height, so a view wider than five cells
        // leaves space on the right.
        val size = minOf(height.toFloat(), width / 5f)
        val radius = size * 0.4f
        for (star in 0 until 5) {
            val cx = star * size + size / 2
            // The filled share of this star. For example, score 7 gives 3.5 for stars 0 to 2
            // (clamped to 1), 0.5 for star 3, and -0.5 clamped to 0 for star 4.
            val fill = (score / 2f - star).coerceIn(0f, 1f)
            canvas.drawCircle(cx, height / 2f, radius, offPaint)
            if (fill > 0f) {
                canvas.save()
                // The clip limits the on circle to a left strip, fill times the diameter wide,
                // drawn over the off circle; save and restore undo the clip before the next star.
                canvas.clipRect(cx - radius, 0f, cx - radius + 2 * radius * fill, height.toFloat())
                canvas.drawCircle(cx, height / 2f, radius, onPaint)
                canvas.restore()
            }
        }
    }
}
