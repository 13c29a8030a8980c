/*
 * Shows the reading position as a one-based "current/total" label. Only user drags are forwarded
 * to the action listener.
 */
package com.fentalix.app.ui.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReaderSettingSeekBarListener(
    val settingView: ReaderSettingView
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress and max are zero-based, so both get 1 added. For example, progress 0 with max 9
        // displays "1/10".
        settingView.progressText.text = "${progress + 1}/${settingView.progressBar.max + 1}"

        // The label refreshes on every change, but only changes made by the user reach the action
        // listener.
        if (fromUser) {
            settingView.actionListener?.let { listener ->
                settingView.progressBar.max
                listener.onProgressChanged(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
