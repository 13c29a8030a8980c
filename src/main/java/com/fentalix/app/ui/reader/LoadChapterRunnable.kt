/*
 * Wraps a chapter load as an RxJava Action, using the index fixed at construction.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Action

class LoadChapterRunnable(
    val viewModel: BookReaderViewModel2,
    val chapterIndex: Int
) : Action {
    override fun run() {
        viewModel.loadChapter(chapterIndex)
    }
}
