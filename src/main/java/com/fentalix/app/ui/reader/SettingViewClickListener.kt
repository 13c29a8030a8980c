/*
 * Forwards a setting-view click by type. Type 0 passes the check box's current checked state to
 * onToggle, and any other type reports setting code 2. Null listeners are skipped, and every click
 * is still tracked.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SettingViewClickListener(@JvmField val settingView: ReaderSettingView, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                settingView.actionListener?.onToggle(settingView.checkBox.isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                settingView.settingListener?.onSettingChanged(2)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
