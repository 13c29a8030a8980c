/*
 * RxJava Action that saves every position in the set, in insertion order, against one chapter and
 * the view model's book through progressStore. An empty set saves nothing.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Action

class ReaderPositionsRunnable(
    private val positions: LinkedHashSet<Int>,
    private val viewModel: BookReaderViewModel2,
    private val chapterId: Int
) : Action {
    override fun run() {
        positions.forEach { position ->
            viewModel.progressStore.save(position, chapterId, viewModel.bookId)
        }
    }
}
