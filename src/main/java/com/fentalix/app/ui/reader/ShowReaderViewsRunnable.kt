/*
 * Makes the side frame and app bar visible again. It is a Runnable so it can be posted to a
 * handler.
 */
package com.fentalix.app.ui.reader

import android.view.View
import app.binding.ReaderLayoutBinding

class ShowReaderViewsRunnable(
    val fragment: ReaderFragment
) : Runnable {

    override fun run() {
        fragment.binding.let {
            (it as ReaderLayoutBinding).leftFrame.visibility = View.VISIBLE
            (it as ReaderLayoutBinding).appBar.visibility = View.VISIBLE
        }
    }
}
