/*
 * Turns segment bar events into font type changes for the font listener.
 */
package com.fentalix.app.ui.reader

import com.fentalix.app.widgets.SegmentSeekBar

class SegmentSeekBarCallback(
    val settingView: ReaderSettingView
) : SegmentSeekBar.Listener() {

    override fun onSegmentChanged(oldIndex: Int) {
        settingView.fontListener?.onFontTypeChanged(
            settingView.fontTypes[oldIndex - 1]
        )
    }

    override fun onSegmentSelected(index: Int) {
        settingView.fontListener?.onFontTypeChanged(settingView.fontTypes[index - 1])
    }
}
