package com.fentalix.app.ui.reader

import android.view.View
import com.fentalix.app.ui.library.LibraryItemClickListener
import per.goweii.anylayer.d_2

/**
 * Binds the two buttons of the shown layer to handlers for the paragraph at position; a missing
 * view is skipped rather than failing.
 */
class LayerShowListener(@JvmField val fragment: ReaderFragment, @JvmField val position: Int) : d_2.b_2 {
    override fun a(layer: d_2) {
        val view: View? = layer.d(2131363006)
        if (view != null) {
            view.setOnClickListener(LibraryItemClickListener(fragment, position, layer, 1))
        }
        val view2: View? = layer.d(2131363004)
        if (view2 != null) {
            view2.setOnClickListener(ShowCommentDialogClickListener(fragment, position, layer))
        }
    }
}
