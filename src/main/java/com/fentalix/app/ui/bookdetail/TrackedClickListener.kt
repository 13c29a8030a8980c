/*
 * Handles clicks for several screens in one listener: kind selects which holder and payload types
 * are expected. Each branch casts them, performs that screen's action and then records the click
 * with the analytics helper. Kind 0 passes a report type to the infringement dialog's callback.
 * Kind 1, and every kind other than 0 to 2, passes a name and the book id to an item's selection
 * callback. Kind 2 opens a popup with prompt text in the reader.
 */
package com.fentalix.app.ui.bookdetail

import android.view.View
import com.fentalix.app.ui.genre.more.BookGenreListItem
import com.fentalix.app.ui.reader.PromptTextListener
import com.fentalix.app.ui.reader.ReaderFragment
import com.fentalix.app.ui.search.result.SearchResultItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.ReaderBinding
import app.model2.BookTort
import app.model2.PromptInfo
import per.goweii.anylayer.Align
import per.goweii.anylayer.DialogLayer

class TrackedClickListener(
    val kind: Int,
    val holder: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = holder as BookInfringementReportDialog
                val tort = payload as BookTort
                dialog.onReportSelected?.invoke(tort.reportType)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val item = holder as BookGenreListItem
                val name = payload as String
                // The book id is passed as text, so id 42 reaches the callback as "42"; when the
                // callback is null the click is only tracked.
                item.onSelect?.invoke(name, item.book.id.toString())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val fragment = holder as ReaderFragment
                val bookFreeInfo = payload as PromptInfo
                // The !! throws NullPointerException if the fragment has no binding when the click
                // arrives.
                val binding = fragment.binding!! as ReaderBinding
                // Popup below the anchor view, aligned to its right edge.
                val layer = per.goweii.anylayer.e_2(binding.timer)
                layer.p().n = Align.Direction.VERTICAL
                layer.p().o = Align.Horizontal.ALIGN_RIGHT
                layer.p().p = Align.Vertical.BELOW
                layer.p().m = false
                layer.p().c = 2131558664
                layer.p().b = DialogLayer.AnimStyle.ALPHA
                val listeners = layer.c
                // The list is created on first use so the prompt listener below can be appended to
                // it.
                if (listeners.a == null) {
                    listeners.a = ArrayList(1)
                }
                listeners.a.add(PromptTextListener(bookFreeInfo.prompt))
                layer.k()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val item = holder as SearchResultItem
                val name = payload as String
                item.onSelect?.invoke(name, item.book.id.toString())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
