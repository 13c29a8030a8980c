/*
 * Fills its whole bounds with one fixed, partly transparent colour.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SolidRectDrawable : Drawable() {
    val paint: Paint = Paint()
    init {
        // parseColor reads eight hex digits with alpha first; a later setAlpha replaces that alpha
        // on the paint.
        paint.color = Color.parseColor("#4dab52ff")
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
