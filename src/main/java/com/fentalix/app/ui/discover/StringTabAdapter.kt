/*
 * Builds string title tabs from fragment.titles.value, reading it on every count and title
 * request, so the tabs show whatever list it holds at that time. Each tab uses a bitmap indicator
 * like FeatureTabAdapter's, centres its text and grows from 16 to 18 when selected. A click goes
 * through TabClickListener, which always animates.
 */
package com.fentalix.app.ui.discover

import android.content.Context
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.fentalix.app.R
import com.fentalix.app.widgets.CustomBitmapPagerIndicator
import com.fentalix.app.widgets.TextSizeTransitionPageTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.util.DensityUtils

class StringTabAdapter(
    val fragment: DiscoverFragment
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = fragment.titles.value.size

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = CustomBitmapPagerIndicator(context)
        indicator.mode = 1
        indicator.lineHeight = DensityUtils.dp(6f)
        indicator.lineWidth = DensityUtils.dp(28f)
        // Shifts the indicator 6 dp right, against -3 dp in FeatureTabAdapter.
        indicator.xOffset = DensityUtils.dp(6f)
        indicator.setBitmap(2131231410)
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        return indicator
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val tab = TextSizeTransitionPageTitleView(context)
        tab.text = fragment.titles.value[position]
        tab.textSize = 16f
        tab.setNormalTextSize(16f)
        tab.setSelectedTextSize(18f)
        tab.gravity = Gravity.CENTER
        // Left padding of 20 dp against 4 dp on the right moves the text right of the tab's
        // centre.
        tab.setPadding(
            DensityUtils.dp(20), 0, DensityUtils.dp(4), 0
        )
        tab.setNormalColor(fragment.resources.getColor(2131099717))
        tab.setSelectedColor(fragment.resources.getColor(2131099713))
        // Selection also turns on the view's stress styling, while FeatureTabAdapter instead
        // forces fake bold on every tab.
        tab.isStressIfSelected = true
        tab.setOnClickListener(TabClickListener(fragment, position))
        if (position == 0) {
            tab.id = R.id.mRoot
        }
        return tab
    }
}
