/*
 * Holds the context and builds both sinks from it on first use. init must therefore run before the
 * first track call, or reading the lateinit context throws. Only the application context is kept,
 * so this singleton holds on to no activity.
 */
package group.deny.app.analytics

import android.annotation.SuppressLint
import android.content.Context
import app.platform.PlatformFactory
import com.facebook.appevents.AppEventsLogger
import group.deny.platform_api.AnalyticsClient

/**
 * The app's two event sinks: Facebook app events and its platform's analytics (Firebase in the
 * Google build). [init] runs once from the Application; each sink is made on first use.
 */
@SuppressLint("StaticFieldLeak")
object AnalyticsConfig {
    private lateinit var context: Context

    /** Facebook app events. */
    val mFbLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(context) }

    /** The platform's analytics, as [PlatformFactory] picks it. */
    val mAnalytics: AnalyticsClient by lazy { PlatformFactory.createDefaultPlatform(context) }

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** A search was run. */
    @JvmStatic
    fun trackSearch() {
        mFbLogger.logEvent("fb_mobile_search")
        mAnalytics.search()
    }
}
