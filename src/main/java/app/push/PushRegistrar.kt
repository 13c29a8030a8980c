/*
 * Wraps FirebaseMessaging topic subscription and turns the callback-based token task into a
 * suspend call through TokenCompletionListener.
 */
package app.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlin.coroutines.suspendCoroutine

class PushRegistrar : PushProvider.Client {
    override fun unsubscribe(context: Context, topics: List<String>) {
        // Each topic is its own request, and results are not awaited, so the loop goes on whatever
        // happens to earlier topics.
        for (t in topics) FirebaseMessaging.getInstance().unsubscribeFromTopic(t)
    }

    override fun subscribeDefaultTopics(context: Context) {
        // The default setup joins "all" and leaves "debug", so a device that once joined the debug
        // topic is removed from it here.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("debug")
    }

    /**
     * The continuation resumes once in TokenCompletionListener.
     */
    override suspend fun getToken() =
        suspendCoroutine<String> {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompletionListener<String>(it))
        }

    override fun subscribe(context: Context, vararg topics: String) {
        for (t in topics) FirebaseMessaging.getInstance().subscribeToTopic(t)
    }
}
