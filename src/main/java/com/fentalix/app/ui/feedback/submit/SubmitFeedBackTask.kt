/*
 * An Rx Action that blocks on the repository's addFeedback call and posts the outcome to the main
 * looper for the fragment.
 */
package com.fentalix.app.ui.feedback.submit

import android.os.Handler
import android.os.Looper
import io.reactivex.functions.Action

/**
 * Sends the feedback that [fragment] holds (its text, class and photos) on the thread it runs on,
 * and hands the outcome back to the fragment on the main thread. [type] 0 is the only kind.
 */
class SubmitFeedBackTask(val fragment: SubmitFeedBackFragment, val type: Int) : Action {
    override fun run() {
        val outcome = runCatching {
            fragment.repository.addFeedback(fragment.content, fragment.feedId, fragment.nextPage, fragment.photos.toList())
                .blockingGet()
        }
        // Posting to the main looper lets onSubmitted touch views; a null throwable means success.
        Handler(Looper.getMainLooper()).post { fragment.onSubmitted(outcome.exceptionOrNull()) }
    }
}
