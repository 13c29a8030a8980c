package app.push

import android.content.Context
import androidx.activity.v_2
import b6.g_2
import b6.h_2
import com.google.android.gms.ads.nonagon.signalgeneration.b0_2
import com.google.android.gms.measurement.internal.j_2
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlin.coroutines.suspendCoroutine

class PushRegistrar : PushProvider.Client {
    override fun unsubscribe(context: Context, topics: List<String>) {
        // Each topic is unsubscribed independently, and the results of the returned tasks are not
        // awaited.
        for (t in topics) FirebaseMessaging.c().j.r(i2.b_2(t))
    }

    override fun subscribeDefaultTopics(context: Context) {
        // Default subscription adds "all" and removes "debug", so builds leave the debug topic.
        FirebaseMessaging.c().j.r(b0_2("all", 1))
        FirebaseMessaging.c().j.r(i2.b_2("debug"))
    }

    /**
     * When instance id b is null, a task source is completed by j_2 on the messaging executor h.
     * Either way, the continuation resumes once in TokenCompletionListener.
     */
    override suspend fun getToken() =
        suspendCoroutine<String> {
            val messaging = FirebaseMessaging.c()
            val instanceId = messaging.b
            val task: g_2<String> = if (instanceId != null) {
                instanceId.a()
            } else {
                val source = h_2<String>()
                messaging.h.execute(j_2(messaging, source, 7))
                source.a
            }
            task.b(TokenCompletionListener<String>(it))
        }

    override fun subscribe(context: Context, vararg topics: String) {
        // Result is not used
        v_2.E(v_2.y(1, 2, 3))
        // Topics are subscribed one at a time, and the returned tasks are not awaited.
        for (t in topics) FirebaseMessaging.c().j.r(b0_2(t, 1))
    }
}
