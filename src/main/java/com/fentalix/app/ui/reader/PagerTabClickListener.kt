/*
 * Click listener that moves a ViewPager to one fixed page index, then reports the click to the
 * SensorsData auto-track helper.
 */
package com.fentalix.app.ui.reader

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PagerTabClickListener(private val viewPager: ViewPager, private val page: Int) :
    View.OnClickListener {
    override fun onClick(it: View) {
        viewPager.currentItem = page
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
