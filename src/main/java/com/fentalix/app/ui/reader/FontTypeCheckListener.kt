/*
 * Turns a font radio-button selection into a TextFontType for the setting view's font listener.
 */
package com.fentalix.app.ui.reader

import android.widget.RadioGroup
import com.fentalix.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FontTypeCheckListener(
    val settingView: ReaderSettingView
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        settingView.fontListener?.let { listener ->
            listener.onFontTypeSelected(
                when (checkedId) {
                    R.id.rb_font_lato -> TextFontType.LATO
                    R.id.rb_font_libre -> TextFontType.LIBRE
                    else -> TextFontType.SYSTEM
                }
            )
        }

        // Tracking runs even when no font listener is set.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }
}
