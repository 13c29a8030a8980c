/*
 * Makes the fragment's left frame and app bar visible again, reversing ReaderHideViewsRunnable.
 */
package com.fentalix.app.ui.reader

import android.view.View

class ReaderShowViewsRunnable(private val fragment: ReaderFragment) : Runnable {
    override fun run() {
        fragment.binding.leftFrame.visibility = View.VISIBLE
        fragment.binding.appBar.visibility = View.VISIBLE
    }
}
