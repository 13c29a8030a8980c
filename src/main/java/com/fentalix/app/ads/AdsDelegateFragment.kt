/*
 * A fragment that relays ad cache refreshes and reward progress to an AdsCallback listener for the
 * page types passed in its arguments. On attach it ties the shared AdsCacheManager to its own
 * lifecycle, then subscribes on the main thread to the cache's refresh stream and the view model's
 * load stream. Both subscriptions sit in one CompositeDisposable that onDestroy disposes. On each
 * refresh, the "lottery" page goes through refreshRewardState, which picks a state code from the
 * show interval and remaining count, while other pages are published only when stale.
 */
package com.fentalix.app.ads

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.data.worker.WorkerScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AdsDelegateFragment : Fragment() {
    private val adManager by lazy { AdsCacheManager.instance }
    private val mDisposable by lazy { CompositeDisposable() }
    /**
     * Missing arguments give an empty list, so the refresh loop then handles no page.
     */
    private val pages by lazy { arguments?.getStringArrayList("pages") ?: arrayListOf() }

    private val mViewModel by viewModels<AdsDelegateViewModel> { AdsDelegateViewModel.Factory(pages) }

    private val anchor = object {}
    var listener: AdsCallback? = null

    var rewardReady = false
    var rewardAmount = 0 // 领取奖励的数量

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cache follows the delegates' lifecycle: it reads the configs kept while any of them lives.
        adManager.context = context.applicationContext
        lifecycle.addObserver(adManager)

        val adConfigs = adManager.refreshSubject.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                for (type in pages) {
                    // 广告更新
                    if (adManager.getAdConfig(type) != null) {
                        if (type == "lottery") {
                            refreshRewardState(type)
                        } else {
                            publishAd(type)
                        }
                    }
                }
            }
            .subscribe()

        val reward = mViewModel.loadSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { stat ->
                val count = stat.pageType
                // A zero pageType falls back to a non-zero pageIndex: pageType 0 with pageIndex 3
                // gives 3, while pageType 2 gives 2 whatever the index.
                rewardAmount = if (count == 0 && stat.pageIndex != 0) {
                    stat.pageIndex
                } else {
                    count
                }
                // The listener hears the new amount only while rewardReady is true, and resetPage
                // sets it back to false.
                if (rewardReady) {
                    listener?.onPositionChanged(rewardAmount)
                }
                if (stat.isLoaded) WorkerScheduler.schedule()
            }
            .subscribe()

        // Collected together so that the single dispose in onDestroy stops both streams.
        mDisposable.addAll(adConfigs, reward)
    }

    private fun publishAd(type: String) {
        // Nothing is sent unless the cache marks this type stale.
        if (adManager.isStale(type)) {
            listener?.run {
                onAdLoaded(type to adManager.getAdConfig(type))
                onConfigLoaded(linkedMapOf(type to adManager.getCachedContext(type)))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
    }

    private fun refreshRewardState(type: String) {
        val f = listener

        // A stale config with a listener is marked state 1, sent as loaded and ends here, skipping
        // the interval checks.
        if (adManager.isStale(type) && f != null) {
            adManager.getAdConfig(type)?.let {
                it.state = 1

                f.onAdLoaded(type to it)
                f.onConfigLoaded(linkedMapOf(type to adManager.getCachedContext(type)))
            }

            return
        }

        val config = adManager.getAdConfig(type) ?: return
        val interval = config.interval
        val page = config.page
        val lastShowTime = config.lastShowTime
        val showNum = config.showNum
        // still inside the interval since the last show: count down the remaining time
        if (showNum != 0 && System.currentTimeMillis() - lastShowTime < interval * 1000L) {
            config.state = 2
            config.timer =
                interval * 1000L - (System.currentTimeMillis() - lastShowTime)
            listener?.onAdClicked(page to config)
            return
        }
        // The elapsed interval gives state 0, and a zero showNum gives state 3. Every branch
        // reports with config.page rather than type.
        if (showNum != 0 && System.currentTimeMillis() - lastShowTime >= interval * 1000L) {
            config.state = 0
            listener?.onAdClicked(page to config)
        } else if (showNum == 0) {
            config.state = 3
            listener?.onAdClicked(page to config)
        }
    }

    // 清除状态
    fun resetPage(position: String) {
        // Clears the reward fields, then drops the cached context under the name mapped to this
        // position, if there is one.
        rewardReady = false
        rewardAmount = 0

        adManager.run {
            pageAdNames[position]?.let {
                adManager.contextCache.remove(it)
                adManager.context
            }
        }
    }

    companion object Factory {
        fun newInstance(
            pages: ArrayList<String>,
        ): AdsDelegateFragment {
            val f = AdsDelegateFragment()
            // The pages list is stored under the key that the lazy pages property reads.
            f.arguments = bundleOf("pages" to pages, "vip_state" to false)
            return f
        }

        /**
         * Logs the event and tells the listener first. The show count is decremented before the
         * lottery state is refreshed, so that refresh sees the new count. The reward is then
         * requested with the config's id and versionId.
         */
        fun onRewardedAdClick(position: String, delegate: AdsDelegateFragment) {
            // analysis
            AnalyticsConfig.mFbLogger.logEvent(
                "ad_rewarded",
                bundleOf("position" to position)
            )
            delegate.let {
                it.listener?.onAdError(position)

                it.mViewModel.run {
                    decrementAdConfigShowNum(position)

                    if (position == "lottery") {
                        it.refreshRewardState(position)
                    }

                    // 此次领取奖励的状态
                    it.adManager.getAdConfig(position)?.let { config ->
                        getRewardByAd(config.id.toInt(), config.versionId)
                    }
                }
            }
        }
    }
}
