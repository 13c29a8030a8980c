/*
 * On click, sends the report's finish ids into the report view model's action subject, then
 * records the click with the SensorsData tracker.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.model2.TaskFinish

class ReaderReportClickListener(
    private val fragment: ReaderFragment,
    private val report: TaskFinish
) : View.OnClickListener {
    override fun onClick(view: View) {
        // toIntArray builds a new array from the finish ids as they are at click time.
        fragment.reportViewModel.actionSubject.onNext(report.finishIds.toIntArray())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
