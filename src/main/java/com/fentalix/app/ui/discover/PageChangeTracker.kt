/*
 * Listens to the discover pager but only reacts to page selection: landing on position 0 sends a
 * featured_ranking_view event to both analytics loggers, and the scrolling callbacks do nothing.
 */
package com.fentalix.app.ui.discover

import androidx.viewpager2.widget.ViewPager2
import group.deny.app.analytics.AnalyticsConfig

class PageChangeTracker(val fragment: DiscoverFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    // 页面选择时埋点
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            AnalyticsConfig.mFbLogger.logEvent("featured_ranking_view")
            AnalyticsConfig.mAnalytics.featured_ranking_view()
        }
    }

}
