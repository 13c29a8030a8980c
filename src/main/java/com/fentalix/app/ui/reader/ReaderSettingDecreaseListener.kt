/*
 * Handles a click for one of two modes, chosen when the listener is built.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// mode 0 steps the segment bar down; any other mode reports the night mode switch state.
class ReaderSettingDecreaseListener(
    val settingView: ReaderSettingView,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                settingView.segmentSeekBar.let { view ->
                    view.setProgress(
                        if (view.getProgress() > 1) view.getProgress() - 1 else 1
                    )
                }
            }

            else -> {
                // The switch's current checked state is passed on as read at click time.
                settingView.actionListener?.onNightModeChanged(settingView.nightModeSwitch.isChecked)
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
