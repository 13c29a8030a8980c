/*
 * When a layer has finished dismissing, sets the displayed chapter's selected paragraph to -1 when
 * a chapter is shown, then redraws the page view; onDismissing does nothing.
 */
package com.fentalix.app.ui.reader

import per.goweii.anylayer.Layer

class LayerDismissListener(@JvmField val fragment: ReaderFragment) : Layer.OnDismissListener {
    override fun onDismissing(layer: Layer) {}
    override fun onDismissed(layer: Layer) {
        val pageView = ReaderFragment.requireBinding(fragment).pageView
        val displayedChapter = pageView.displayedChapter
        if (displayedChapter != null) {
            displayedChapter.selectedParagraphId = -1
        }
        pageView.refresh()
    }
}
