package com.fentalix.app.ui.reader

import android.widget.TextView
import per.goweii.anylayer.d_2

/**
 * Copies prompt into the layer's text view each time the layer is bound; nothing happens if the
 * view is absent.
 */
class PromptTextListener(@JvmField val prompt: String) : d_2.b_2 {
    override fun a(layer: d_2) {
        val textView = layer.d(2131363527) as TextView?
        if (textView != null) {
            textView.text = prompt
        }
    }
}
