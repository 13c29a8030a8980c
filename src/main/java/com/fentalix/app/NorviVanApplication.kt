/*
 * Sets up the process once in onCreate, in this order: MMKV, then the stores that
 * RepositoryInjector hands out, the saved channel, the Facebook and analytics SDKs, the AppsFlyer
 * listener and push. The order matters because push sends its token through a repository that must
 * already exist. Deep links from any source go through handleDeepLink or openDeferredDeepLink into
 * the one shared pendingDeepLink. A later link overwrites an earlier one, and takePendingDeepLink
 * empties it on read.
 */
package com.fentalix.app

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import android.app.Application
import android.content.Context
import android.net.Uri
import app.environment.AppEnvironment
import app.network.prefs.PreferenceApi
import app.platform.PushRegistrar
import app.search.SearchCache
import com.appsflyer.AppsFlyerLib
import com.elritix.common.network.ApiConfig
import com.elritix.data.CoreStore
import com.elritix.data.useraction.UserActionStore
import com.facebook.FacebookSdk
import com.norvivan.nsreader.injection.RepositoryInjector
import com.tencent.mmkv.MMKV
import group.deny.app.analytics.AnalyticsConfig
import group.deny.platform_api.PushProvider
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import remote.RemoteDataSource
import store.CommentStore

/**
 * The app process: keeps the attribution media source and holds the deep link that arrives before
 * a screen can open it, until MainActivity takes it and hands it to DeepLinkRouter.
 */
class NorviVanApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so a companion call such as openDeferredDeepLink, which saves
        // the media source only while instance is non-null, works from here on.
        instance = this
        // MMKV must be initialized before any MMKV instance is opened, so this comes ahead of the
        // stores.
        MMKV.initialize(this)
        // Must run before startPush below, whose token upload reads the user repository from
        // RepositoryInjector.
        initRepositories()
        // The channel and media source that an earlier run kept (else AppEnvironment's defaults) go
        // with every request from the first.
        val kept = getSharedPreferences("channel", MODE_PRIVATE)
        AppEnvironment.setChannel(this, kept.getString("fc", null) ?: AppEnvironment.channel,
            kept.getString("media_source", null) ?: AppEnvironment.mediaSource)
        // The Facebook SDK (AnalyticsConfig's app-event logger) starts from the manifest's app id
        // (com.facebook.sdk.ApplicationId), as the library's FacebookInitProvider starts it.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        AnalyticsConfig.init(this)
        // AppsFlyer hands the install's conversion data to AppsFlyerListener; nothing starts the SDK,
        // as the code carries no AppsFlyer dev key.
        AppsFlyerLib.getInstance().registerConversionListener(this, AppsFlyerListener(this))
        PushRegistrar.registerPushProvider()
        // With no registered client, nothing is subscribed and no token is sent.
        PushProvider.client?.let(::startPush)
    }

    /**
     * Subscribes the registered push provider's default topics and sends its token to the backend;
     * a provider with no token (an empty one) sends nothing, and a failed upload is sent again at
     * the next start.
     */
    private fun startPush(push: PushProvider.Client) {
        push.subscribeDefaultTopics(this)
        // getToken suspends, so it runs in a coroutine on the main dispatcher; only the upload
        // itself is moved to the io scheduler.
        MainScope().launch {
            val token = push.getToken()
            if (token.isNotEmpty()) {
                // The empty error consumer keeps a failed upload from reaching RxJava's global
                // error handler, where an unhandled error would crash the app.
                RepositoryInjector.getUserRepository().uploadPushId(token)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
            }
        }
    }

    /**
     * Opens the stores that RepositoryInjector builds its repositories on; they share one ApiConfig,
     * so the session token that CoreStore sets goes with every service's requests.
     */
    private fun initRepositories() {
        val apiConfig = ApiConfig()
        val store = CoreStore(this, apiConfig)
        RepositoryInjector.store = store
        RepositoryInjector.commentStore = CommentStore(this, apiConfig)
        RepositoryInjector.searchStore = SearchCache(this, apiConfig)
        // Built after CoreStore, since it takes its database holder from that store.
        RepositoryInjector.userActionStore = UserActionStore(RemoteDataSource(apiConfig), store.database.holder)
        RepositoryInjector.preferenceStore = apiConfig.create(PreferenceApi::class.java)
        RepositoryInjector.workManager = initWorkManager()
        // Set last, once every field above holds its store.
        RepositoryInjector.initialized = true
    }

    /**
     * The WorkManager that runs the app's background work (WorkerScheduler): the manifest starts
     * none, so the application makes it, and a new application (as each test's) replaces the last.
     * It names the app's process as the one that runs the work: Robolectric leaves the application's
     * own ApplicationInfo without a process name once the manifest has meta-data.
     */
    private fun initWorkManager(): WorkManager {
        val configuration = Configuration.Builder().setDefaultProcessName(packageName).build()
        // setDelegate makes this the instance that WorkManager.getInstance returns.
        return WorkManagerImpl(this, configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
            .also { WorkManagerImpl.setDelegate(it) }
    }

    fun openDeepLink(link: String, mediaSource: String, deferred: Boolean) {
        handleDeepLink(link, mediaSource, deferred)
    }

    fun handleDeepLink(link: String, mediaSource: String, deferred: Boolean) {
        val uri = Uri.parse(link)
        // A deferred link with a media source gets the source appended as ddl_media_source: a link
        // whose query is id=5 becomes id=5&ddl_media_source=fb for source fb. A direct link, or
        // one with an empty source, is kept as parsed. Either way it replaces any link still
        // pending.
        pendingDeepLink = if (deferred && mediaSource.isNotEmpty()) {
            uri.buildUpon().appendQueryParameter("ddl_media_source", mediaSource).build()
        } else {
            uri
        }
    }

    fun onDeepLinkChanged(link: String) {
        // A changed link counts as direct, so no media source is appended.
        handleDeepLink(link, "", false)
    }

    companion object {
        var instance: NorviVanApplication? = null
            private set

        /** The deep link that no screen has opened yet. */
        var pendingDeepLink: Uri? = null

        /**
         * Keeps the attribution media source through AppEnvironment (in the channel preferences,
         * and in the media-source header of every later request), on the channel it has.
         */
        fun saveMediaSource(context: Context, mediaSource: String) {
            AppEnvironment.setChannel(context, AppEnvironment.channel, mediaSource)
        }

        /** A deferred deep link from attribution waits for a screen, and its media source is kept as [saveMediaSource] does. */
        fun openDeferredDeepLink(uri: Uri, mediaSource: String) {
            // Unlike handleDeepLink, the uri is kept without a ddl_media_source parameter; before
            // onCreate has set instance, the media source is not saved.
            pendingDeepLink = uri
            instance?.let { saveMediaSource(it, mediaSource) }
        }

        /** Hands over the pending deep link once; null when there is none. */
        fun takePendingDeepLink(): Uri? = pendingDeepLink.also { pendingDeepLink = null }
    }
}
