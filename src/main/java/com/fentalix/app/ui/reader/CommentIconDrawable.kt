/*
 * Draws a fixed two-line notice in grey 14dp anti-aliased text, with each line centred across the
 * bounds' width. The init block measures both lines once into cBounds and dBounds. draw uses those
 * boxes to place each baseline, and getIntrinsicHeight adds them to the gap between the lines.
 * Alpha and colour-filter changes go to the one shared paint, then ask for a redraw.
 */
package com.fentalix.app.ui.reader

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import app.util.DensityUtils

/**
 * 绘制章节受限的两行提示文字
 */
class CommentIconDrawable : Drawable() {

    /**
     * Tight glyph box of titleText, relative to its baseline, so top is above zero; it is filled
     * once in init.
     */
    private val cBounds = Rect()

    /**
     * Tight glyph box of messageText, filled the same way.
     */
    private val dBounds = Rect()

    private val titleText = "Sorry, this chapter has been restricted"
    private val messageText = "due to its illegal content."

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * init runs after the fields above it are set, so the Rects, texts and paint must stay
     * declared before it.
     */
    init {
        paint.let {
            it.color = Color.parseColor("#888888")
            it.textSize = DensityUtils.dpToPx(14f)
            it.isLinearText = true
            it.getTextBounds(titleText, 0, titleText.length, cBounds)
            it.getTextBounds(messageText, 0, messageText.length, dBounds)
        }
    }

    /**
     * Gap in raw pixels, not dp. Both draw and getIntrinsicHeight use it, so they stay in step.
     */
    private val padding = 20

    override fun draw(canvas: Canvas) {
        // Centred by width. The y is the baseline, pushed down by the title's ascent so the
        // first line's glyphs start at bounds.top.
        canvas.drawText(
            titleText,
            (bounds.width() - cBounds.width()) / 2f,
            (bounds.top - cBounds.top).toFloat(),
            paint
        )

        // The second line's glyphs start the title's height plus 20px below bounds.top.
        canvas.drawText(
            messageText,
            (bounds.width() - dBounds.width()) / 2f,
            bounds.top + cBounds.height() + padding.toFloat() - dBounds.top,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int {
        // Echoes the current bounds, so this is 0 until bounds are set.
        return bounds.width()
    }

    override fun getIntrinsicHeight(): Int {
        // For example, a 17px title and a 17px message give 17 + 17 + 20 = 54px.
        return cBounds.height() + dBounds.height() + padding
    }
}
