/*
 * Handles a click according to type. 0 calls the setting view's primary action, 1 reports setting
 * code 6 to its setting listener, and any other type scrolls the fragment's list back one entry.
 * Each branch casts target to the type it expects and ends by tracking the click.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MultiClickListener(@JvmField val target: Any?, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val settingView = target as ReaderSettingView
                settingView.actionListener?.onPrimaryAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val settingView = target as ReaderSettingView
                settingView.settingListener?.onSettingChanged(6)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val fragment = target as ReaderFragment
                // Scrolls the list to the entry before the current one
                if (fragment.currentPosition > 0) {
                    fragment.binding!!.listView.smoothScrollToPositionFromTop(fragment.currentPosition - 1, 0, 50)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
