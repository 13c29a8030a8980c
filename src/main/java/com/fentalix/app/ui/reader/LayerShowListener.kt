/*
 * When a layer binds its data, attaches click handlers to two views found by fixed ids. One calls
 * the fragment's dialog-item handler, the other uses a ShowCommentDialogClickListener; both get
 * the stored position and the layer.
 */
package com.fentalix.app.ui.reader

import android.view.View
import per.goweii.anylayer.Layer

class LayerShowListener(@JvmField val fragment: ReaderFragment, @JvmField val position: Int) : Layer.OnBindDataListener {
    override fun bindData(layer: Layer) {
        val view: View? = layer.getView(2131363006)
        // A missing view is skipped, so layouts lacking either id still bind.
        if (view != null) {
            view.setOnClickListener { ReaderFragment.onDialogItemClick(fragment, position, layer) }
        }
        val view2: View? = layer.getView(2131363004)
        if (view2 != null) {
            view2.setOnClickListener(ShowCommentDialogClickListener(fragment, position, layer))
        }
    }
}
