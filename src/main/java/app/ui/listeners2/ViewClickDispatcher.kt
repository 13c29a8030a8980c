/*
 * Dispatches a click to one of several handlers picked by kind, with target and payload cast to
 * types that depend on kind. Every kind except 0 then reports the click to Sensors auto-tracking.
 */
package app.ui.listeners2

import android.view.View
import app.model2.WelfareSignItem
import com.google.android.material.snackbar.Snackbar
import com.fentalix.app.ui.home.more.BookMoreListItem
import com.fentalix.app.ui.ranking.epoxy_models.BookRankingNewItem
import com.fentalix.app.ui.rewards.epoxy.MissionCheckInItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ViewClickDispatcher(val kind: Int,
                          val target: Any?,
                          val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 runs the wrapped action listener first and then dismisses the snackbar,
            // and it returns before the click-tracking call at the end.
            0 -> (target as Snackbar).also {
                (payload as View.OnClickListener).onClick(v)
                it.dismiss()
                // The snackbar action is not tracked
                return
            }
            // Kinds 1 and 2 pass the payload string to onNameClick; if the listener is null
            // nothing happens, but the click is still tracked.
            1 -> with(target as BookMoreListItem) {
                onNameClick?.invoke(payload as String)
            }
            2 -> with(target as BookRankingNewItem) {
                onNameClick?.invoke(payload as String)
            }
            else -> with(payload as MissionCheckInItem) {
                // In this branch the roles swap: payload is the list item and target is the sign
                // entry, and an entry whose status is "signed" ignores the click.
                when ((target as WelfareSignItem).status) {
                    "signed" -> {}
                    else -> onCheckInClick?.invoke(target as WelfareSignItem)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
