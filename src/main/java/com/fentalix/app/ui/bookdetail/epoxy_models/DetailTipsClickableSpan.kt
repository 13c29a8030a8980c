/*
 * Provides a clickable span with two colors that runs the tips listener on tap, then reports the
 * tapped widget to Sensors click tracking.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import span.ColoredClickableSpan

class DetailTipsClickableSpan(
    val tips: DetailTopTips,
    colorOne: Int,
    colorTwo: Int
) : ColoredClickableSpan(colorOne, colorTwo, true) {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        tips.listener.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

}
