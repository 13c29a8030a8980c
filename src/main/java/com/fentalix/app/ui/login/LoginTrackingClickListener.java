/*
 * Click listener whose only effect is to report each tapped view to the Sensors Data auto-track
 * helper.
 */
package com.fentalix.app.ui.login;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoginTrackingClickListener implements View.OnClickListener {
    @Override public final void onClick(View it) {
        int i = LoginFragment.staticMarker;
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
