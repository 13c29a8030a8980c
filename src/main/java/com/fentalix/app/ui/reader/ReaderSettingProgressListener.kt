/*
 * Passes user drags on the setting seek bar to the font listener. Touch release is reported to
 * analytics.
 */
package com.fentalix.app.ui.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReaderSettingProgressListener(
    val settingView: ReaderSettingView
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Changes made by code arrive with fromUser false and are not forwarded, so setting
        // progress programmatically does not call back into the listener.
        if (fromUser) {
            // The value sent comes from settingView.seekBar rather than from the progress
            // argument, and the second argument is always false.
            settingView.fontListener?.onProgressChanged(
                settingView.seekBar.getProgress(),
                false
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
