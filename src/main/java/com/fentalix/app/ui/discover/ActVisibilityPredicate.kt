/*
 * Decides whether an act is due: now, in seconds, lies strictly inside its start–end window and
 * the act was shown at least two hours ago.
 */
package com.fentalix.app.ui.discover

import app.model2.PopupAct
import java.util.concurrent.TimeUnit

internal object ActVisibilityPredicate: (PopupAct) -> Boolean {
    override fun invoke(act: PopupAct): Boolean {
        val now = System.currentTimeMillis() / 1000
        if (act.startTime < now && System.currentTimeMillis() / 1000 < act.endTime) {
            // displayTime is in seconds, so 1000 becomes 1,000,000 ms and the act is due again
            // from 8,200,000 ms; 0 makes any in-window act due.
            val lastDisplayTime = act.displayTime * 1000L
            return System.currentTimeMillis() - lastDisplayTime >= TimeUnit.HOURS.toMillis(2)
        }
        return false
    }
}
