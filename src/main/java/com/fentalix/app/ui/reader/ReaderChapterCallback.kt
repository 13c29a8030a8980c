/*
 * Forwards each start and end pair from the IntPairCallback to the reader view model's
 * updateChapterRange.
 */
package com.fentalix.app.ui.reader

import com.fentalix.app.ui.bookdetail.IntPairCallback

class ReaderChapterCallback(private val fragment: ReaderFragment) :
    IntPairCallback {
    override fun onChanged(start: Int, end: Int) {
        fragment.viewModel.updateChapterRange(start, end)
    }
}
