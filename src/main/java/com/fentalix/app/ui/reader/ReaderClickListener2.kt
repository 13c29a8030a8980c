/*
 * Click handler for two screens, chosen by kind. Kind 0 confirms an IssueReportDialog, and any
 * other kind scrolls the ReaderFragment's list to the top. The fragment is cast to the screen the
 * kind expects, so a mismatched pair throws ClassCastException. Every click is also passed to the
 * analytics tracker.
 */
package com.fentalix.app.ui.reader

import android.view.View
import androidx.fragment.app.Fragment
import com.fentalix.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class ReaderClickListener2(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment as IssueReportDialog

                // checkedRadioButtonId is -1 when nothing is picked, so only a toast shows and the
                // dialog stays open.
                if (fragment.binding.radioGroup.checkedRadioButtonId <= 0) {
                    android.widget.Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.issue_reports_tip)
                    , android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    fragment.listener?.run {
                        // Looks up the checked button's id in items, and an id with no entry gives
                        // type 1.
                        val type = fragment.items[fragment.binding.radioGroup.checkedRadioButtonId] ?: 1
                        invoke(type, fragment.binding.inputText.text.toString())
                    }
                    fragment.dismiss()
                }
            }
            else -> {
                fragment as ReaderFragment

                if (fragment.totalItemCount > 0) {
                    // Scrolls to row 0, flush with the top, over 50ms.
                    fragment.binding.listView.smoothScrollToPositionFromTop(0, 0, 50)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
