/*
 * Draws an optional icon inset by padding, then the current count as small centred text in the
 * given colour. count is read again on every draw.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.util.DensityUtils
import app.util.dp
import app.util.sp

class BadgeDrawable(val icon: Drawable?, val color: Int) : Drawable() {

    var count = 0

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val padding = DensityUtils.dp(4)

    val textBounds = Rect()

    constructor() : this(null, Color.WHITE)

    init {
        this.paint.color = this.color
        paint.textSize = 9f.sp
        // Only the height measured here is kept. draw() replaces the width each time, so vertical
        // centring always uses the height of "0".
        paint.getTextBounds(count.toString(), 0, count.toString().length, textBounds)
    }

    override fun draw(canvas: Canvas) {
        paint.color = color

        icon?.apply {
            setBounds(
                (this@BadgeDrawable.bounds.left + padding),
                (this@BadgeDrawable.bounds.top + padding),
                (this@BadgeDrawable.bounds.right - padding),
                (this@BadgeDrawable.bounds.bottom - padding)
            )
            this.draw(canvas)
        }

        val c = count
        val textW = paint.measureText(c.toString())
        textBounds.set(0, 0, textW.toInt(), textBounds.height())

        // Example: with 24px bounds and text 10x7px, f is 7 and the baseline sits 8.5px plus 0.5dp
        // above the bottom.
        val f = (bounds.width() - textBounds.width()) / 2f
        val f2 = ((bounds.height() - textBounds.height()) / 2f) + 0.5f.dp
        canvas.drawText(c.toString(), bounds.left + f, bounds.bottom - f2, paint)
    }

    /**
     * Alpha and the colour filter apply to the text only; the icon keeps its own settings.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
