/*
 * Marks a comment row activated as soon as the handler is made, and closes its popup when an
 * action is handled.
 */
package com.fentalix.app.ui.bookdetail

import android.view.View
import android.widget.PopupWindow

/**
 * The actions popup of a tapped comment row, with the row highlighted while it shows.
 */
class HighlightHandler(val row: View, val popup: PopupWindow) {

    init {
        row.isActivated = true
    }

    /** Closes the popup once one of its actions was taken. */
    fun handle() {
        popup.dismiss()
    }
}
