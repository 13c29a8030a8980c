/*
 * Drawable that fills its whole bounds with one anti-aliased colour. Alpha and colour filter
 * changes go to its single paint and redraw at once.
 */
package com.fentalix.app.ui.reader.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The panel under a locked chapter's preview, where its unlock offer is shown: a solid block of
 * [color] over its bounds.
 */
class ChapterUnlockDrawable(color: Int) : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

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

    /**
     * Reported as translucent for every colour and alpha, so nothing beneath it is assumed to be
     * covered.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
