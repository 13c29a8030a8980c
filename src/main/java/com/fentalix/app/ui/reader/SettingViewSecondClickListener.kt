/*
 * Forwards a setting-view click by type. Type 0 calls the action listener's secondary action, and
 * any other type reports setting code 10. Null listeners are skipped, and every click is still
 * tracked.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SettingViewSecondClickListener(@JvmField val settingView: ReaderSettingView, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                settingView.actionListener?.onSecondaryAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                settingView.settingListener?.onSettingChanged(10)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
