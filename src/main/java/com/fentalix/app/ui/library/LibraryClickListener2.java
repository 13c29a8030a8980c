package com.fentalix.app.ui.library;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

// Click handler whose only work is the analytics auto-tracking of the clicked view.
public final class LibraryClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only the analytics tracker sees the click; the view is passed to it unchanged, null
        // included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
