/*
 * Reacts to a radio option being checked in one of two report dialogs, chosen by kind. It marks
 * that dialog's submit button as usable and then records the check with the analytics helper.
 */
package com.fentalix.app.ui.bookdetail

import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.fentalix.app.ui.comment.dialog.CommentReportDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// Activates the report dialog's submit control once an option has been checked.
class RadioCheckListener(val host: DialogFragment, val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            0 -> {
                val dialog = host as BookReportDialog
                // The flag makes the background change happen only on the first check, and later
                // checks skip it.
                if (!dialog.optionSelected) {
                    dialog.mBinding.submitButton.setBackgroundResource(2131231034)
                    dialog.optionSelected = true
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            }
            else -> {
                val dialog = host as CommentReportDialog
                dialog.mBinding.submitButton.isEnabled = true
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            }
        }
    }
}
