/*
 * Moves the pager to the clicked tab through currentItem, which ViewPager2 smooth-scrolls at any
 * distance, then reports the click.
 */
package com.fentalix.app.ui.discover

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TabClickListener(
    val fragment: DiscoverFragment,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding!!.pager.currentItem = position
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
