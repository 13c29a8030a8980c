package com.fentalix.app.ads

import androidx.fragment.app.FragmentActivity
import app.model2.AdConfig
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.offMain
import com.elritix.data.signIn
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.AdsConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * A page that hosts AdsDelegateFragment for its ad positions: the per-page ad configs come from the
 * stand-in (ads.config), are kept in ads_config, and the page is handed its own; with the stand-in
 * out of reach it is handed the config kept before.
 */
@RunWith(RobolectricTestRunner::class)
class AdsConfigTest {
    @get:Rule
    val standIn = StandInRule()

    /** The hosting page's side: the reward-ad states that the fragment hands it. */
    private class Page : AdsCallback {
        val states = mutableListOf<Pair<String, AdConfig>>()

        override fun onPositionChanged(position: Int) = Unit
        override fun onAdLoaded(position: Pair<String, AdConfig?>) = Unit
        override fun onConfigLoaded(configs: LinkedHashMap<String, ExpirableAdState?>) = Unit
        override fun onAdError(error: String) = Unit
        override fun onAdClicked(position: Pair<String, AdConfig>) {
            states += position
        }
    }

    private fun host(page: Page, vararg positions: String): ActivityController<FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = AdsDelegateFragment.newInstance(arrayListOf(*positions))
        fragment.listener = page
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "ads").commitNow()
        return controller
    }

    private fun keptPages(): List<String> {
        val store = RepositoryInjector.store
        return offMain { store.database.holder.database.getAdsConfigDao().getRecords(store.getUserId()) }
            .map { (it as AdsConfig).page }
    }

    @Test
    fun hostPageGetsItsAdConfigFromTheStandInAndItIsKept() {
        signIn()
        // The user watched the lucky-draw ad a moment ago: one show of three is gone, the interval runs.
        RepositoryInjector.store.network.api.finishAdReward(1, 2).blockingGet()
        val page = Page()
        host(page, "lottery").use {
            idleUntil { page.states.isNotEmpty() }
            val (position, config) = page.states.last()
            assertEquals("lottery", position)
            assertEquals(2, config.showNum)
            assertEquals(2, config.state)
            assertTrue(config.timer in 1..60_000)
            assertEquals(listOf("chapter_end", "lottery", "reward_item_list"), keptPages().sorted())
        }
    }

    @Test
    fun withTheStandInOutOfReachThePageGetsTheConfigKeptBefore() {
        signIn()
        val store = RepositoryInjector.store
        offMain {
            store.database.holder.database.getAdsConfigDao().insertRecord(
                AdsConfig("1", store.getUserId(), "admob", "lottery", "Lucky draw", "", 10, 0, 60, 0L, 3, 2, 1, 1, 0, "day", 1)
            )
        }
        standIn.standIn.stop()
        val page = Page()
        host(page, "lottery").use {
            idleUntil { page.states.isNotEmpty() }
            val (position, config) = page.states.last()
            assertEquals("lottery", position)
            // No shows left today.
            assertEquals(3, config.state)
            assertEquals(listOf("lottery"), keptPages())
        }
    }
}
