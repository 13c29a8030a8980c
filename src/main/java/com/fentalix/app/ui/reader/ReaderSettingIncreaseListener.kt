/*
 * Handles a click for one of two modes, chosen when the listener is built.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// mode 0 steps the segment bar up; any other mode forwards the click to the action listener.
class ReaderSettingIncreaseListener(
    val settingView: ReaderSettingView,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                settingView.segmentSeekBar.let { view ->
                    view.setProgress(
                        if (view.getProgress() < view.getProgressMax()) {
                            view.getProgress() + 1
                        } else {
                            view.getProgressMax()
                        }
                    )
                }
            }

            else -> {
                // Nothing is forwarded when no action listener is set, but the click is still
                // tracked.
                settingView.actionListener?.onIncreaseClicked()
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
