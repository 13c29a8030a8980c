/*
 * Holds one process-wide push client in a static property that only register assigns, so callers
 * read client and must handle null before registration.
 */
package group.deny.platform_api

import android.content.Context

/**
 * The push service of this build: the platform module registers its [Client] at start.
 */
object PushProvider {
    /** The registered client; null until [register] runs. */
    @JvmStatic
    var client: Client? = null
        private set

    @JvmStatic
    fun register(client: Client) {
        // A later call replaces the earlier client.
        this.client = client
    }

    /** Topic subscriptions and the device token of one push service. */
    interface Client {
        /**
         * Topics come as varargs here but as a list when unsubscribing.
         */
        fun subscribe(context: Context, vararg topics: String)

        fun unsubscribe(context: Context, topics: List<String>)

        /** Subscribes the topics every install gets. */
        fun subscribeDefaultTopics(context: Context)

        /** The device's push token, or an empty string when there is none. */
        suspend fun getToken(): String
    }
}
