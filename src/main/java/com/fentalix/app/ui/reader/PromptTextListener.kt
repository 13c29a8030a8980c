/*
 * When the layer binds, shows the stored prompt in its text view with a fixed id; if that view is
 * absent, nothing happens.
 */
package com.fentalix.app.ui.reader

import android.widget.TextView
import per.goweii.anylayer.Layer

class PromptTextListener(@JvmField val prompt: String) : Layer.OnBindDataListener {
    override fun bindData(layer: Layer) {
        val textView = layer.getView(2131363527) as TextView?
        if (textView != null) {
            textView.text = prompt
        }
    }
}
