package com.fentalix.app

import android.app.Application
import android.content.Context
import android.net.Uri
import app.platform.PushRegistrar
import com.tencent.mmkv.MMKV
import group.deny.app.analytics.AnalyticsConfig

/**
 * The app process: keeps the attribution media source and holds the deep link that arrives before
 * a screen can open it, until MainActivity takes it.
 */
class NorviVanApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        AnalyticsConfig.init(this)
        PushRegistrar.registerPushProvider()
    }

    fun openDeepLink(link: String, mediaSource: String, deferred: Boolean) {
        handleDeepLink(link, mediaSource, deferred)
    }

    fun handleDeepLink(link: String, mediaSource: String, deferred: Boolean) {
        val uri = Uri.parse(link)
        pendingDeepLink = if (deferred && mediaSource.isNotEmpty()) {
            uri.buildUpon().appendQueryParameter("ddl_media_source", mediaSource).build()
        } else {
            uri
        }
    }

    fun onDeepLinkChanged(link: String) {
        handleDeepLink(link, "", false)
    }

    companion object {
        var instance: NorviVanApplication? = null
            private set

        /** The deep link that no screen has opened yet. */
        var pendingDeepLink: Uri? = null

        fun saveMediaSource(context: Context, mediaSource: String) {
            context.getSharedPreferences("channel", Context.MODE_PRIVATE)
                .edit()
                .putString("media_source", mediaSource)
                .apply()
        }

        fun openDeferredDeepLink(uri: Uri, mediaSource: String) {
            pendingDeepLink = uri
        }

        /** Hands over the pending deep link once; null when there is none. */
        fun takePendingDeepLink(): Uri? = pendingDeepLink.also { pendingDeepLink = null }
    }
}
