package com.fentalix.app.ui.reader

import per.goweii.anylayer.d_2

class LayerDismissListener(@JvmField val fragment: ReaderFragment) : d_2.d_3 {
    override fun a(layer: d_2) {}
    /**
     * On dismiss, -1 clears the paragraph highlight before the page redraws; with no displayed
     * chapter only the redraw happens.
     */
    override fun b(layer: d_2) {
        val pageView = ReaderFragment.requireBinding(fragment).pageView
        val displayedChapter = pageView.displayedChapter
        if (displayedChapter != null) {
            displayedChapter.selectedParagraphId = -1
        }
        pageView.refresh()
    }
}
