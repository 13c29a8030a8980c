/*
 * Handles two click targets, chosen by mode. Mode 0 passes the book-info dialog's selected book,
 * if there is one, to its action callback and then closes the dialog. Any other mode starts
 * autoOtherChapter in the library fragment's lifecycle scope. Both paths report the click to
 * analytics.
 */
package com.fentalix.app.ui.library

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

class LibraryClickListener(
    private val fragment: Fragment,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment as LibraryBookInfoDialog
                fragment.selectedBook?.let { fragment.onBookAction.invoke(it) }
                fragment.closeDialog(false, false)
            }

            else -> {
                fragment as LibraryFragment
                fragment.lifecycleScope.launch { fragment.autoOtherChapter() }
            }
        }
        //埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
