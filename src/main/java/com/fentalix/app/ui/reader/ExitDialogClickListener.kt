/*
 * Handles the button press on the reader's exit dialog.
 */
package com.fentalix.app.ui.reader

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ExitDialogClickListener(
    val fragment: ReaderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val fragment = this.fragment
        // The activity is finished only when the reader cannot be shown, and otherwise the
        // fragment stays open.
        if (!fragment.canShowReader()) {
            fragment.requireActivity().finish()
        }

        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
