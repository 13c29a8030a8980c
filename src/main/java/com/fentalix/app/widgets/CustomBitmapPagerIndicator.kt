/*
 * Follows the MagicIndicator contract: the navigator hands title positions to
 * onPositionDataProvide and scroll progress to onPageScrolled, which computes the left and right
 * edges and invalidates. onDraw then stretches the drawable between those edges. The two
 * interpolators move each edge separately, so different curves stretch the picture mid-scroll.
 * Nothing is drawn until a drawable is set and a scroll has given a positive width.
 */
package com.fentalix.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A pager indicator that draws a picture ([setBitmap]) [lineWidth] by [lineHeight] at the bottom,
 * centred under the selected title (under its text in [mode] 1, under the whole title otherwise)
 * and moved by [xOffset]; it slides to the next title as the pager scrolls, its start and end eased
 * by their own interpolators.
 */
class CustomBitmapPagerIndicator(context: Context) : View(context), IPagerIndicator {

    /**
     * Read through centre on each onPageScrolled, so a change shows only at the next scroll.
     */
    var mode: Int = 0
    var lineHeight: Int = 0
    var lineWidth: Int = 0
    var xOffset: Int = 0

    private var drawable: Drawable? = null
    private var startInterpolator: Interpolator = LinearInterpolator()
    private var endInterpolator: Interpolator = LinearInterpolator()
    private var positions: List<PositionData> = emptyList()
    private var left = 0f
    private var right = 0f

    /** Draws the drawable resource [resId]. */
    fun setBitmap(resId: Int) {
        drawable = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    fun setStartInterpolator(interpolator: Interpolator) {
        startInterpolator = interpolator
    }

    fun setEndInterpolator(interpolator: Interpolator) {
        endInterpolator = interpolator
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // Both indices are clamped, so on the last title current and next are the same and the
        // picture stays put.
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        // Example: centres 100 and 300, lineWidth 40 and offset 0.5 with linear curves give left =
        // 100 + 200 * 0.5 - 20 = 180 and right = 220.
        left = centre(current) + (centre(next) - centre(current)) * startInterpolator.getInterpolation(positionOffset) - lineWidth / 2f
        right = centre(current) + (centre(next) - centre(current)) * endInterpolator.getInterpolation(positionOffset) + lineWidth / 2f
        invalidate()
    }

    private fun centre(data: PositionData): Float =
        (if (mode == 1) (data.mContentLeft + data.mContentRight) / 2f else (data.mLeft + data.mRight) / 2f) + xOffset

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        val picture = drawable ?: return
        // Also covers the state before the first scroll, when both edges are 0.
        if (right <= left) return
        picture.setBounds(left.toInt(), height - lineHeight, right.toInt(), height)
        picture.draw(canvas)
    }
}
