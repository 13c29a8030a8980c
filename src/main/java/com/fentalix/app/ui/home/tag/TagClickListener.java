package com.fentalix.app.ui.home.tag;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click handler that reports the view click to Sensors Analytics and does nothing else.
 */
public final class TagClickListener implements View.OnClickListener {

   public final void onClick(View it) {
      // reading the static field makes sure FilterLayout is initialized
      int marker = FilterLayout.initMarker;
      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }
}
