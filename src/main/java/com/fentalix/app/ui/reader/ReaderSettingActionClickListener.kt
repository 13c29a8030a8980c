/*
 * Forwards the setting panel's "more" click to the action listener.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReaderSettingActionClickListener(
    val settingView: ReaderSettingView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing is forwarded when no action listener is set, but the click is still tracked.
        settingView.actionListener?.onMoreClicked()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
