/*
 * Builds the tab strip for the reading-settings ViewPager. Tab count and labels come from
 * settingView.titles, and each tab switches the pager to its own index through
 * PagerTabClickListener. One fixed-size rounded line marks the selected tab. Since tab i selects
 * page i, titles must match the pager's pages in length and order.
 */
package com.fentalix.app.ui.reader

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.util.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * magicindicator 导航适配器，用于阅读设置面板的 Tab 切换。
 */
class ReaderIndicatorAdapter(
    private val settingView: ReaderSettingView,
    private val viewPager: ViewPager
) : CommonNavigatorAdapter() {

    /**
     * This count must equal the pager's page count, or some tabs point at missing pages or some
     * pages get no tab.
     */
    override fun getCount(): Int = settingView.titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = SimplePagerTitleView(context)
        titleView.text = settingView.titles[index]
        titleView.textSize = 18f
        // The selected colour uses the same colour resource as the indicator line, so the active
        // label and its underline match.
        titleView.normalColor = ContextCompat.getColor(context, 2131099731)
        titleView.selectedColor = ContextCompat.getColor(context, 2131099702)
        // Each tab gets its own listener bound to its index, so a tap jumps straight to that page.
        titleView.setOnClickListener(PagerTabClickListener(viewPager, index))
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at lineWidth instead of stretching it to the tab's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // The dp results are converted to Float for the indicator's setters; height and corner
        // radius use the same value.
        indicator.lineHeight = DensityUtils.dp(2f).toFloat()
        indicator.lineWidth = DensityUtils.dp(24f).toFloat()
        indicator.roundRadius = DensityUtils.dp(2f).toFloat()
        // Using different interpolators for the line's two ends makes it stretch and then contract
        // while the pager scrolls between tabs.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        // A single colour is passed, so every tab shares the same line colour.
        indicator.setColors(ContextCompat.getColor(context, 2131099702))
        return indicator
    }
}
