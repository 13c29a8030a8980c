/*
 * Supplies ViewPager2 pages for channels: the first two positions are fixed ranking and home
 * pages, and each later position builds an exclusive page from the channel at that index.
 */
package com.fentalix.app.ui.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.DiscoverChannel
import com.fentalix.app.ui.exclusive.ExclusiveFragment
import com.fentalix.app.ui.home.HomeFragment
import com.fentalix.app.ui.ranking.RankingFragment

class DiscoverPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {
    var channels: List<DiscoverChannel> = emptyList()

    override fun getItemCount(): Int = channels.size

    /**
     * Entries 0 and 1 of channels only count toward getItemCount; their ids and names are never
     * read.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> RankingFragment()
        1 -> HomeFragment()
        else -> ExclusiveFragment.newInstance(
            channels[position].channelId,
            channels[position].name,
        )
    }
}
