/*
 * Builds the tab strip for the discover pager from fragment.featureAdapter.channels, so tab i
 * names the channel whose page sits at pager position i. Every tab shares the same bitmap
 * indicator and grows larger when selected. A click goes through SmoothTabClickListener, which
 * animates only between neighbouring pages.
 */
package com.fentalix.app.ui.discover

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.fentalix.app.R
import com.fentalix.app.widgets.CustomBitmapPagerIndicator
import com.fentalix.app.widgets.TextSizeTransitionPageTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.util.DensityUtils

class FeatureTabAdapter(val fragment: DiscoverFragment) : CommonNavigatorAdapter() {
    /**
     * Counted afresh each time the navigator asks, so the count tracks the adapter's current list.
     */
    override fun getCount(): Int = fragment.featureAdapter.channels.size

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = CustomBitmapPagerIndicator(context)
        indicator.mode = 1
        indicator.lineHeight = DensityUtils.dp(6f)
        indicator.lineWidth = DensityUtils.dp(28f)
        // Shifts the indicator 3 dp left; StringTabAdapter shifts it 6 dp right and otherwise uses
        // the same settings.
        indicator.xOffset = DensityUtils.dp(-3f)
        indicator.setBitmap(2131231410)
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        return indicator
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val tab = TextSizeTransitionPageTitleView(context)
        tab.text = fragment.featureAdapter.channels[position].name
        tab.setNormalColor(ContextCompat.getColor(context, 2131099717))
        tab.setSelectedColor(ContextCompat.getColor(context, 2131099713))
        tab.setNormalTextSize(16f)
        // The title grows from 16 to 20 as its page is selected, and fake bold keeps it heavy at
        // both sizes.
        tab.setSelectedTextSize(20f)
        tab.textSize = 16f
        tab.paint.isFakeBoldText = true
        tab.setPadding(DensityUtils.dp(12), 0, DensityUtils.dp(12), 0)
        tab.setOnClickListener(SmoothTabClickListener(fragment, position))
        if (position == 0) {
            tab.id = R.id.mRoot
        }
        return tab
    }
}
