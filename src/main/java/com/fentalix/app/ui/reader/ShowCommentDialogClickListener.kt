/*
 * Asks for login before the chapter comment dialog opens, then dismisses the layer that held the
 * button.
 */
package com.fentalix.app.ui.reader

import android.view.View

class ShowCommentDialogClickListener(
    val fragment: ReaderFragment,
    val chapterId: Int,
    val layer: per.goweii.anylayer.Layer
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val callback = ShowCommentDialogCallback(fragment, chapterId)
        fragment.requireLogin(100, "reader", callback)
        // The layer is dismissed right after the request, without waiting for the login result.
        layer.dismiss(true)
    }
}
