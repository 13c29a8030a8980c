/*
 * Sets up a pager of discover pages under a MagicIndicator tab row: first the two fixed pages,
 * then, once the store's channel list arrives, those two followed by every channel. The pager's
 * adapter and the navigator's tab adapter are swapped together, so the tabs match the pages. Every
 * page choice goes through showPage, which keeps wantedPage or wantedChannel so that a request
 * made before the view or the channels exist is applied later: wantedPage in onViewCreated and
 * wantedChannel when showChannels runs.
 */
package com.fentalix.app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.TabPagerBinding
import app.model2.DiscoverChannel
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.search.SearchActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.app.analytics.AnalyticsConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The discover tab: a pager of the rankings, the featured feed and then one page for each channel
 * of the store, under a row of tabs; it opens on the featured feed. Until the channels have come
 * the tabs are the fixed pages' [titles]; a search button opens the search.
 */
class DiscoverFragment : BaseBindingFragment<TabPagerBinding>() {

    /**
     * Set in onViewCreated; showPage checks isInitialized before it reads this.
     */
    lateinit var featureAdapter: DiscoverPagerAdapter

    /** The titles of the fixed pages, shown while there are no channels. */
    val titles = MutableStateFlow<List<String>>(emptyList())

    private lateinit var navigator: CommonNavigator

    /** The page to show when the view is made or the channels come: a position or a channel's id. */
    private var wantedPage: Int = 1
    /**
     * Non-null only while a channel id has been asked for but isn't yet among the pages.
     */
    private var wantedChannel: String? = null

    override fun getPageName(): String = "discover"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding =
        TabPagerBinding.bind(inflater.inflate(R.layout.fragment_discover, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The fixed pages come first, so channel i of the loaded list ends up at position i + 2.
        val fixed = listOf(
            DiscoverChannel("", getString(R.string.discover_ranking)),
            DiscoverChannel("", getString(R.string.discover_featured)),
        )
        titles.value = fixed.map { it.name }
        // Tied to viewLifecycleOwner's lifecycle, so its page fragments follow this view rather
        // than the fragment.
        featureAdapter = DiscoverPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        featureAdapter.channels = fixed
        binding.pager.adapter = featureAdapter
        // A neighbour reached by a smooth scroll keeps its page, whose layout would else be lost.
        binding.pager.offscreenPageLimit = 1
        navigator = CommonNavigator(requireContext())
        navigator.adapter = StringTabAdapter(this)
        binding.indicator.navigator = navigator
        ViewPagerHelper.bind(binding.indicator, binding.pager)
        binding.pager.registerOnPageChangeCallback(PageChangeTracker(this))
        // wantedPage starts at 1, the featured feed, or holds a position asked for before the view
        // existed; false jumps there without animation.
        binding.pager.setCurrentItem(wantedPage, false)
        binding.iconImage.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, SearchActivity::class.java))
            AnalyticsConfig.mFbLogger.logEvent("fb_mobile_search", bundleOf("position" to "featured"))
            AnalyticsConfig.mAnalytics.search_featured()
        }
        // The channel list is fetched for the store's default section.
        val section = RepositoryInjector.store.cacheStore.defaultPage()
        addDisposables(
            RepositoryInjector.getStoreRepository().getChannelList(section)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (list.list.isNotEmpty()) showChannels(fixed + list.list)
                }, {
                    // Without the channels the fixed pages stay, under their own titles.
                })
        )
    }

    /** Shows a page for each of [channels], under the feature tabs. */
    private fun showChannels(channels: List<DiscoverChannel>) {
        val pager = binding?.pager ?: return
        // The channels are replaced before notifyDataSetChanged so the pager sees the new count;
        // the navigator gets a new tab adapter so the tabs follow.
        featureAdapter.channels = channels
        featureAdapter.notifyDataSetChanged()
        navigator.adapter = FeatureTabAdapter(this)
        // Tells the navigator which page is current, so the new tabs mark the page the pager
        // already shows.
        navigator.onPageSelected(pager.currentItem)
        // A channel asked for before the list came is shown now that its page exists.
        wantedChannel?.let { showPage(null, it) }
    }

    /** Shows the page at [position], or the page of the channel [channelId] once it is there. */
    fun showPage(position: Int?, channelId: String?) {
        // Before onViewCreated no channels are known, so a channel id can't match yet.
        val channels = if (this::featureAdapter.isInitialized) featureAdapter.channels else emptyList()
        // Example: with channel ids [r, f, a, b], showPage(null, "b") gives 3 and showPage(0,
        // null) gives 0.
        val index = if (channelId != null) channels.indexOfFirst { it.channelId == channelId } else position
        // The channel is kept only when it wasn't found, so showChannels can try again; a found
        // channel or a plain position clears it.
        wantedChannel = channelId?.takeIf { index == null || index < 0 }
        if (index == null || index < 0) return
        // Stored even while the view is gone, so onViewCreated opens on this page.
        wantedPage = index
        binding?.pager?.setCurrentItem(index, false)
    }
}
