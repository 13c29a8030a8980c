/*
 * Keeps a process-wide cache of ad configurations and loaded ad states, keyed by page and tied to
 * the lifecycles of the owners it observes. When an owner is created, the manager subscribes to
 * the main-thread config stream, then pulls every config from the repository and pushes it into
 * that stream. Each emitted list rebuilds the page-to-config and page-to-ad-id maps and then
 * signals refreshSubject. Lookups go from page to ad id to the LRU cache of states, and expired
 * entries count as missing. When the last owner is destroyed, the subscriptions are dropped and
 * the cache is emptied.
 */
package com.fentalix.app.ads

import android.content.Context
import android.util.LruCache
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.AdsDataRepository
import app.model2.AdConfig
import kotlin.LazyThreadSafetyMode

class AdsCacheManager private constructor() : LifecycleEventObserver {

    companion object {
        private val whiteList = setOf(
            "lottery",
            "chapter_end",
            "reward_item_list"
        )

        /**
         * The instance is created once, on first access; the synchronized lazy keeps concurrent
         * first calls from building two managers.
         */
        val instance: AdsCacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsCacheManager() }
    }

    /** Over the store that the app holds now. */
    private val adRepository: AdsDataRepository
        get() = AdsDataRepository(RepositoryInjector.store)
    /**
     * Holds at most seven ad states, keyed by ad id rather than by page; past that, the least
     * recently used state is dropped.
     */
    val contextCache = LruCache<String, ExpirableAdState>(7)

    /** The application context, which loading a page's ad takes. */
    lateinit var context: Context

    private var storeVersion = 0
    val pageAdNames = LinkedHashMap<String, String>()
    private val adConfigs: MutableMap<String, AdConfig> by lazy { LinkedHashMap() }
    private val configSubject = io.reactivex.subjects.PublishSubject.create<List<AdConfig>>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /** The owners created and not yet destroyed; the last one's destroy clears the cache. */
    private var owners = 0
    val refreshSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> { owners++; onCreate(owner) }
            Lifecycle.Event.ON_DESTROY -> if (--owners == 0) onDestroy(owner)
            else -> Unit
        }
    }

    fun onCreate(owner: LifecycleOwner) {
        // Subscribing before fetching matters: a PublishSubject does not replay, so a list pushed
        // before this subscription would be lost.
        observerConfigChange()
        storeVersion = RepositoryInjector.getStoreCount()
        fetchAdConfig()
    }

    fun onDestroy(owner: LifecycleOwner) {
        // clear disposes the current subscriptions but leaves the composite usable for the next
        // owner's onCreate.
        disposables.clear()
        contextCache.evictAll()
    }

    fun fetchAdConfig() {
        val ads = adRepository.getAllConfigFlow()
            .doOnNext {
                configSubject.onNext(it)
            }
            .subscribe()
        disposables.add(ads)
    }

    fun getAdConfig(page: String): AdConfig? {
        return adConfigs[page]
    }

    fun getCachedContext(page: String): ExpirableAdState? {
        val name = pageAdNames[page] ?: return null
        val ctx = contextCache.get(name)
        // A page whose ad is not loaded, or has expired, has no context: the ad SDK that loads one
        // with [context] is not in this build.
        if (ctx == null || ctx.isExpired) {
            return null
        }
        return ctx
    }

    fun isStale(page: String): Boolean {
        val name = pageAdNames[page] ?: return false
        val ctx = contextCache.get(name)
        if (ctx == null || ctx.isExpired) {
            return false
        }
        if (ctx.state == LoadingState.LOADED) {
            val config = adConfigs[page] ?: return false
            val now = System.currentTimeMillis()
            // Interval is in seconds and times are in milliseconds. For example, an interval of 30
            // gives 30000 ms; an ad shown 10 s ago has elapsed 10000, which is below that, so it
            // is not stale. After 30 s, with showNum not zero, it is stale.
            val elapsed = now - config.lastShowTime
            val intervalMillis = config.interval * 1000L
            if (elapsed < intervalMillis) {
                return false
            }
            if (config.showNum == 0) {
                return false
            }
            return true
        }
        return false
    }

    fun observerConfigChange() {
        // Runs on the main thread, so the maps are rebuilt there and not on whatever thread the
        // repository emits from.
        val ads = configSubject
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext { list ->
                adConfigs.clear()
                pageAdNames.clear()
                if (list.isEmpty()) {
                    contextCache.evictAll()
                } else {
                    pageAdNames.putAll(list.map { it.page to it.id })
                    adConfigs.putAll(list.map { it.page to it })
                    list.forEach { config ->
                        if (config.showNum > 0 || config.showNum == -1) {
                            // Here the page's ad would be loaded with [context]: the ad SDK is not
                            // in this build.
                        }
                    }
                }
                // Fires after every update, an empty list included, so listeners can re-read the
                // maps.
                refreshSubject.onNext(true)
            }
            .subscribe()
        disposables.add(ads)
    }
}
