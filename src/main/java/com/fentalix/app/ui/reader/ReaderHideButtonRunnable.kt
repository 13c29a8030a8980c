/*
 * Runnable that sets the fragment's card view to GONE, removing it from layout.
 */
package com.fentalix.app.ui.reader

import android.view.View

class ReaderHideButtonRunnable(private val fragment: ReaderFragment) : Runnable {
    override fun run() {
        fragment.binding.cardView.visibility = View.GONE
    }
}
