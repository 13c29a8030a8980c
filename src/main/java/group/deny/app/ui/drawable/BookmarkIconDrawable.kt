/*
 * Fills a ribbon shape traced fresh from its bounds on every draw, with one anti-aliased paint
 * that takes the alpha and the color filter.
 */
package group.deny.app.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The ribbon drawn at a page's top end when a bookmark sits on the page.
 */
class BookmarkIconDrawable(color: Int) : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        path.reset()
        path.moveTo(b.left.toFloat(), b.top.toFloat())
        path.lineTo(b.right.toFloat(), b.top.toFloat())
        path.lineTo(b.right.toFloat(), b.bottom.toFloat())
        // The notch's tip sits at the center, a third of the width above the bottom: bounds 32
        // wide and 48 tall, starting at 0, put the tip at y 48 - 10.67 = 37.33.
        path.lineTo(b.exactCenterX(), b.bottom - b.width() / 3f)
        path.lineTo(b.left.toFloat(), b.bottom.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Translucent because the notch leaves part of the bounds unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
