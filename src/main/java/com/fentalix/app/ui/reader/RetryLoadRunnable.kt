/*
 * Retries loading the chapter at the index captured at construction, as an RxJava Action.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Action

class RetryLoadRunnable(
    val viewModel: BookReaderViewModel2,
    val chapterIndex: Int
) : Action {
    override fun run() {
        viewModel.loadChapter(chapterIndex)
    }
}
