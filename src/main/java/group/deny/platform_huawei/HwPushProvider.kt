/*
 * Implements PushProvider.Client with bodies that do nothing. The topic calls, listed or default,
 * return at once without using the context, and getToken completes without suspending, so callers
 * never wait on it.
 */
package group.deny.platform_huawei

import android.content.Context
import group.deny.platform_api.PushProvider

/**
 * Stand-in for the Huawei build's push client over HMS Push, which no registry here serves and
 * which can't run without HMS Core: it subscribes nothing and has no token.
 */
class HwPushProvider : PushProvider.Client {
    override fun subscribe(context: Context, vararg topics: String) {}

    override fun unsubscribe(context: Context, topics: List<String>) {}

    override fun subscribeDefaultTopics(context: Context) {}

    override suspend fun getToken(): String = ""
}
