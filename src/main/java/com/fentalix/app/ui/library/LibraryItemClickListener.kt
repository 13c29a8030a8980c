/*
 * Handles a click on an item in a list hosted by one of two fragments, chosen by mode. Mode 0
 * removes a recommended book from the library after a dislike. Any other mode hands the position
 * to ReaderFragment.onDialogItemClick.
 */
package com.fentalix.app.ui.library

import android.view.View
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.ui.reader.ReaderFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.SensorsAnalytics
import group.deny.highlight.HighlightHandler
import org.json.JSONObject

class LibraryItemClickListener(
    private val inHost: BaseBindingFragment,
    private val inPosition: Int,
    private val inBadge: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                inHost as LibraryFragment
                inBadge as HighlightHandler
                // The book and syncVersion are read, and the entry is removed from recommendBooks,
                // before adapter.remove, because after that call inPosition points at a different
                // entry or past the end.
                val book = inHost.libraryAdapter().data[inPosition].bookShelf
                inHost.libraryViewModel().markUnlike(book.tId.toInt())

                val syncVersion =
                    inHost.libraryAdapter().data[inPosition].syncVersion.toString()
                val properties = JSONObject()
                properties.put("book_id", book.tId)
                properties.put("group_id", syncVersion)
                SensorsAnalytics.sensorsDataApi?.track("in_library_recommend_dislike", properties)
                inHost.libraryViewModel().recommendBooks.remove(inHost.libraryAdapter().data[inPosition])
                inHost.libraryAdapter().remove(inPosition)
                inBadge.dismiss()
                // When the last recommendation is gone, the recommend list is updated with an
                // empty list.
                if (inHost.libraryAdapter().data.isEmpty()) {
                    LibraryFragment.updateRecommendList(inHost, emptyList())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                ReaderFragment.onDialogItemClick(
                    inHost as ReaderFragment,
                    inPosition,
                    inBadge as per.goweii.anylayer.d_2
                )
            }
        }
    }
}
