package com.fentalix.app.ui.main

import com.elritix.data.views
import com.elritix.data.waitUntilMovingClock
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation.DeepLinkRouter
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.elritix.data.StandInRule
import com.fentalix.app.R
import com.fentalix.app.ui.activitycenter.ActivityCenterFragment
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.discover.DiscoverFragment
import com.fentalix.app.ui.exclusive.ExclusiveFragment
import com.fentalix.app.ui.home.epoxy_models.BookGridItem
import com.fentalix.app.ui.home.epoxy_models.BookListItem
import com.fentalix.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.fentalix.app.ui.mine.MineFragment
import com.fentalix.app.ui.ranking.RankingFragment
import com.fentalix.app.ui.search.SearchActivity
import com.fentalix.app.ui.ranking.epoxy_models.BookRankingNewItem
import com.fentalix.app.ui.ranking.epoxy_models.BookRankingNewItemModel
import com.fentalix.app.widgets.TextSizeTransitionPageTitleView
import com.google.android.material.bottomnavigation.BottomNavigationView
import group.deny.app.widgets.StatusLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The discover tab from the launcher: its tabs are the rankings, the featured feed and the
 * stand-in's channels; the rankings show the books in their places, again on return from a page
 * opened over the main screen, and a channel its books in its block's type; the search button opens the search; a
 * ranking that cannot be fetched shows the error state until it is tried again, and a next page that
 * cannot be fetched leaves the books shown.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverScreenTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun discoverShowsTheRankingsAndTheChannels() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val discover = openTab(activity, R.id.tab_discover) as DiscoverFragment
        val root = discover.requireView()
        waitUntilMovingClock { titles(root) == listOf("Ranking", "Featured", "Romance", "Fantasy") }

        // From the featured page, each neighbour's tab in turn (a smooth scroll) shows its channel's block
        // laid out as its type: Romance's books as a grid, then Fantasy's as a list.
        titles(root, "Romance").performClick()
        waitUntilMovingClock { channelPage(discover, "1")?.let { page -> views<BookGridItem>(page).any { it.book.name == "Tea at the Lantern Inn" } } == true }
        assertTrue(views<BookListItem>(channelPage(discover, "1")!!).isEmpty())
        titles(root, "Fantasy").performClick()
        waitUntilMovingClock { channelPage(discover, "2")?.let { page -> views<BookListItem>(page).any { it.isShown && it.book.name == "The Lantern Road" } } == true }
        assertTrue(discover.childFragmentManager.fragments.any { it is ExclusiveFragment && it.isResumed })

        titles(root, "Ranking").performClick()
        waitUntilMovingClock { views<BookRankingNewItem>(root).any { it.isShown && it.book.ranking == 1 } }
        assertTrue(discover.childFragmentManager.fragments.any { it is RankingFragment && it.isResumed })
        assertEquals(listOf("Tea at the Lantern Inn", "The Lantern Road", "Salt and Circuit"), rankedBooks(discover))
        views<BookRankingNewItem>(root).single { it.book.ranking == 1 }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, started.component!!.className)
        assertEquals("103", started.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID))

        root.findViewById<View>(R.id.tabPager_iconImage)!!.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(openTab(activity, R.id.tab_mine) is MineFragment)
    }

    @Test
    fun theRankingsAreShownAgainOnReturnFromAPageOpenedOverTheMainScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val discover = openTab(activity, R.id.tab_discover) as DiscoverFragment
        waitUntilMovingClock { titles(discover.requireView()).contains("Ranking") }
        titles(discover.requireView(), "Ranking").performClick()
        waitUntilMovingClock { rankedBooks(discover).size == 3 }

        // A link opens its page in place of the main screen (as a menu entry of the mine tab does); back returns.
        DeepLinkRouter.open(activity, Uri.parse("norvivan://navigator/actcenter"))
        controller.pause().newIntent(shadowOf(activity).nextStartedActivity).resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ActivityCenterFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        waitUntilMovingClock { rankedBooks(discover) == listOf("Tea at the Lantern Inn", "The Lantern Road", "Salt and Circuit") }
    }

    @Test
    fun aRankingThatCannotBeFetchedShowsTheErrorStateAndARetryLoadsIt() {
        // No stand-in runs at first (a stopped one frees its port): neither the channels nor the rankings can be fetched.
        rule.standIn.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val discover = openTab(activity, R.id.tab_discover) as DiscoverFragment
        val root = discover.requireView()
        titles(root, "Ranking").performClick()
        waitUntilMovingClock { discover.childFragmentManager.fragments.any { it is RankingFragment } }
        val ranking = discover.childFragmentManager.fragments.filterIsInstance<RankingFragment>().single()
        waitUntilMovingClock { ranking.mStateHelper.statusLayout.state == StatusLayout.State.ERROR }
        assertEquals(listOf("Ranking", "Featured"), titles(root))

        // A stopped stand-in does not start again: a new one answers on the port.
        val standIn = BackendStandIn.at(NetworkConfig.baseUrl).apply { start() }
        val status = ranking.mStateHelper.statusLayout
        try {
            views<TextView>(status).single { it.isShown && it.text == status.errorText }.performClick()
            waitUntilMovingClock { rankedBooks(discover).size == 3 }
        } finally {
            standIn.stop()
        }
        // A next page that cannot be fetched leaves the books shown and marks the end of the list as failed.
        ranking.viewModel().loadMore()
        waitUntilMovingClock { status.state == StatusLayout.State.ERROR || ranking.mController.adapter.copyOfModels.any { it is LoadMoreFailedItemModel } }
        assertEquals(StatusLayout.State.CONTENT, status.state)
        assertEquals(3, rankedBooks(discover).size)
    }

    private fun rankedBooks(discover: DiscoverFragment): List<String> =
        discover.childFragmentManager.fragments.filterIsInstance<RankingFragment>().filter { it.view != null }
            .flatMap { it.mController.adapter.copyOfModels }.filterIsInstance<BookRankingNewItemModel>().map { it.rankBook.name }

    private fun channelPage(discover: DiscoverFragment, channelId: String): View? =
        discover.childFragmentManager.fragments.filterIsInstance<ExclusiveFragment>().singleOrNull { it.sourcePage() == "channel_$channelId" }?.view

    private fun openTab(activity: MainActivity, tab: Int): Fragment {
        activity.findViewById<BottomNavigationView>(R.id.navigationView)!!.selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
            .findFragmentByTag("main_tab_$tab")!!
    }

    private fun titles(root: View): List<String> =
        views<TextSizeTransitionPageTitleView>(root).map { it.text.toString() }

    private fun titles(root: View, text: String): View =
        views<TextSizeTransitionPageTitleView>(root).single { it.text.toString() == text }
}
