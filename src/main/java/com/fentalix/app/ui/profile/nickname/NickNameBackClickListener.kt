/*
 * Sends a back-button click to the hosting activity's back handling, then tracks the click.
 */
package com.fentalix.app.ui.profile.nickname

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NickNameBackClickListener(private val fragment: NickNameFragment):View.OnClickListener{

    override fun onClick(v: View) {
        // The safe call skips navigation when the fragment is detached, but tracking still runs.
        fragment.activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
