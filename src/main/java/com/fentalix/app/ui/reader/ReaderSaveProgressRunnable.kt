package com.fentalix.app.ui.reader

import io.reactivex.functions.Action

/**
 * Stores the current timestamp (in seconds) with the given offset and, if [notify] is set,
 * emits the current timestamp as well.
 */
class ReaderSaveProgressRunnable(
    private val viewModel: ReaderChapterViewModel,
    private val offset: Int,
    private val notify: Boolean
) : Action {
    override fun run() {
        // Milliseconds are divided down to seconds and stored as an Int.
        val timestampSec = (System.currentTimeMillis() / 1000L).toInt()
        viewModel.repo.saveProgress(timestampSec, offset)
        if (notify) {
            // The time is read again rather than reused, so this value can be one second later
            // than the one saved.
            val nowSec = (System.currentTimeMillis() / 1000L).toInt()
            viewModel.notifier.onNext(nowSec)
        }
    }
}
