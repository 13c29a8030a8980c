/*
 * Handles a click on any button of a permission dialog. If the fragment reports missing
 * permissions, it requests the given set with request code 1; otherwise it goes straight to the
 * granted path. The click is then tracked.
 */
package com.fentalix.app.ui.profile

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PermissionDialogClickListener(
    private val fragment: ProfileFragment, private val permissions: Array<String>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (!fragment.hasPermissions()) {
            fragment.requestPermissions(permissions.copyOf(), 1)
        } else {
            fragment.onPermissionsGranted()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
