/*
 * Resumes the waiting coroutine with the task's token, or with an empty string if the task failed
 * or gave null, so the caller never sees an exception.
 */
package app.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

class TokenCompletionListener<TResult>(val continuation: Continuation<String>) :
    OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) =
        continuation.resumeWith(Result.success(if (task.isSuccessful) task.result ?: "" else ""))
}
