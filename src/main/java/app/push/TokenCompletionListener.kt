package app.push

import b6.c_2
import b6.g_2
import kotlin.coroutines.Continuation

/**
 * This bridges a task callback to a coroutine. A failed task resumes with an empty string, so the
 * caller never sees an exception.
 */
class TokenCompletionListener<TResult>(val continuation: Continuation<String>) :
    c_2<String> {
    override fun onComplete(task: g_2<String>) =
        continuation.resumeWith(Result.success(if (task.p()) task.l() else ""))
}
