/*
 * Hides the reader's app bar, card view and left frame. It first shifts the app bar up and the
 * card down by their own heights, which places each just past its edge.
 */
package com.fentalix.app.ui.reader

import android.view.View

internal class ReaderViewsHideRunnable(private val view: View, private val fragment: ReaderFragment) : Runnable {

    override fun run() {
        fragment.binding.appBar.translationY = -fragment.binding.appBar.height.toFloat()
        fragment.binding.cardView.translationY = fragment.binding.cardView.height.toFloat()
        fragment.binding.appBar.visibility = View.GONE
        fragment.binding.cardView.visibility = View.GONE
        fragment.binding.leftFrame.visibility = View.GONE
    }

}
