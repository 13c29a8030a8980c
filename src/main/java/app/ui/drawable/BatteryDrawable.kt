/*
 * Draws a battery glyph into its bounds, reusing one Paint and one RectF on every draw and taking
 * the level as the fill percentage.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The battery in a page's header: an outline with a cap, filled to the drawable's level (the
 * charge in percent) in [paint]'s colour.
 */
class BatteryDrawable : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        // Example at 48×24 bounds: cap 4, stroke 3, outline 41 wide, inner 35; level 50 fills 17.5
        // pixels.
        val cap = b.width() / 12f
        val stroke = maxOf(1f, b.height() / 8f)
        // The style is set on every pass, so a style set from outside on the public paint does not
        // last.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        rect.set(b.left + stroke / 2, b.top + stroke / 2, b.right - cap - stroke / 2, b.bottom - stroke / 2)
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(b.right - cap, b.top + b.height() / 3f, b.right.toFloat(), b.bottom - b.height() / 3f, paint)
        val inner = rect.width() - stroke * 2
        rect.inset(stroke, stroke)
        rect.right = rect.left + inner * level.coerceIn(0, 100) / 100f
        canvas.drawRect(rect, paint)
    }

    /**
     * Returning true tells setLevel's caller that the picture changed with the level.
     */
    override fun onLevelChange(level: Int): Boolean = true

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
