/*
 * On click, calls fragment.checkAndRun with 666 and the fragment's report listener for commentId,
 * then dismisses the highlight popup and records the click for analytics.
 */
package com.fentalix.app.ui.comment

import android.view.View
import com.fentalix.app.checkAndRun
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommentReportClickListener(
  val fragment: CommentFragment,
  val commentId: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.checkAndRun(666, onConfirm = fragment.CommentReportDialogListener(commentId))
    fragment.highlightHandler?.dismiss()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }
}
