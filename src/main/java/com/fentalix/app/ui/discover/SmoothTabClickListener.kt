/*
 * Switches the pager to the clicked tab and animates only when the tab is adjacent: 2 to 3 slides,
 * 0 to 3 jumps. It then reports the click to the analytics SDK.
 */
package com.fentalix.app.ui.discover

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.abs

class SmoothTabClickListener(
    private val fragment: DiscoverFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding!!
        val oldPosition = binding.pager.currentItem
        val smoothScroll = (abs(oldPosition - position) == 1)
        binding.pager.setCurrentItem(position, smoothScroll)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
