/*
 * Hides the fragment's left frame and app bar with GONE so neither keeps its space;
 * ReaderShowViewsRunnable reverses it.
 */
package com.fentalix.app.ui.reader

import android.view.View

class ReaderHideViewsRunnable(private val fragment: ReaderFragment) : Runnable {
    override fun run() {
        fragment.binding.leftFrame.visibility = View.GONE
        fragment.binding.appBar.visibility = View.GONE
    }
}
