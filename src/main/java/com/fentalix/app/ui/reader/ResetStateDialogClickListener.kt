/*
 * Confirms a reset from a dialog. It marks the reset as pending, switches the view model into
 * reset mode and shows the loading state.
 */
package com.fentalix.app.ui.reader

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ResetStateDialogClickListener(
    val fragment: ReaderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            resetPending = true
            viewModel.setResetMode(true)
            mStateHelper.showLoading()
        }

        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
