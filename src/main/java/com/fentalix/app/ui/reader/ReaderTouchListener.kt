/*
 * Delays the reader's auto-hide while the user is touching the view.
 */
package com.fentalix.app.ui.reader

import android.view.MotionEvent
import android.view.View

class ReaderTouchListener(
    val fragment: ReaderFragment
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val fragment = this.fragment
        val handler = fragment.handler

        when (event!!.action) {
            // Passing null removes every pending callback and message on this handler, not only
            // hideRunnable.
            MotionEvent.ACTION_DOWN -> handler.removeCallbacksAndMessages(null)
            // After the finger lifts, hideRunnable is queued 300000 ms (five minutes) later.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.postDelayed(
                fragment.hideRunnable,
                300000
            )
        }
        // Returning false leaves the event for the view's own handling.
        return false
    }
}
