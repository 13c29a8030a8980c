/*
 * Runnable that changes the reader's controls by kind: 0 shows the card view, and any other value
 * hides the left frame and the app bar.
 */
package com.fentalix.app.ui.reader

import android.view.View

internal class FragmentVisibilityRunnable(private val fragment: ReaderFragment, private val kind: Int) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                fragment.binding.cardView.visibility = View.VISIBLE
            }
            else -> {
                fragment.binding.leftFrame.visibility = View.GONE
                fragment.binding.appBar.visibility = View.GONE
            }
        }
    }
}
