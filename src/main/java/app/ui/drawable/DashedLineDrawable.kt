/*
 * Draws one horizontal dashed stroke along the top edge of its bounds in a fixed colour.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.util.dp

class DashedLineDrawable : Drawable() {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    init {
        paint.color = Color.parseColor("#FFEE5533") // 虚线颜色
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 0.8f.dp // 虚线宽度
        val dashWidth = 4f.dp // 虚线段长度
        val dashGap = 2f.dp // 虚线段间隔
        // The intervals alternate on and off, so the pattern repeats every 6dp and starts with a
        // dash at the left edge.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
    }

    override fun draw(canvas: Canvas) {
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = bounds.right.toFloat()
        // bottom is taken from bounds.top, so the line stays flat at the top edge whatever the
        // height of the bounds.
        val bottom = bounds.top.toFloat()
        canvas.drawLine(left, top, right, bottom, paint)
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
