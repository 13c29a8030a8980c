/*
 * Moves a pager tab title's text size, in sp, between a normal and a selected size as the
 * indicator reports scroll progress. It snaps to the exact size when the selection changes. Both
 * sizes start at 16, so there is no visible change until the setters are called. The setters only
 * store a size, and it takes effect at the next selection or scroll callback.
 */
package com.fentalix.app.widgets

import android.content.Context
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * A tab title whose text grows from its normal size to its selected size as its page scrolls in,
 * and shrinks back as it scrolls out; with [isStressIfSelected] the selected title is bold.
 */
class TextSizeTransitionPageTitleView(context: Context) : SimplePagerTitleView(context) {

    private var normalTextSize = 16f
    private var selectedTextSize = 16f

    var isStressIfSelected = false

    fun setNormalTextSize(size: Float) {
        normalTextSize = size
    }

    fun setSelectedTextSize(size: Float) {
        selectedTextSize = size
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
        if (isStressIfSelected) paint.isFakeBoldText = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize)
        if (isStressIfSelected) paint.isFakeBoldText = false
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // The size rises in a straight line with enterPercent: with normal 14 and selected 18, 0.5
        // gives 14 + 4 × 0.5 = 16.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize + (selectedTextSize - normalTextSize) * enterPercent)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // This mirrors onEnter: with the same sizes, leavePercent 0.25 gives 18 − 4 × 0.25 = 17.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize + (normalTextSize - selectedTextSize) * leavePercent)
    }
}
