/*
 * Checks the home tab's layout, its cover loading, a book tap and a tab switch, and then the error
 * state when nothing answers, all under Robolectric. Each test builds MainActivity and waits with
 * waitUntil until the fetched feed binds, then inspects views found with views. The book tap is
 * checked through the intent the activity starts. The tab switch is checked through the child
 * fragments of the fragment tagged "main".
 */
package com.fentalix.app.ui.main

import com.elritix.data.views
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StandInRule
import com.elritix.data.waitUntil
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.home.HomeFragment
import com.fentalix.app.ui.home.epoxy_models.BookGridItem
import com.fentalix.app.ui.library.LibraryFragment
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
 * The main screen from the launcher: its home tab shows the stand-in's recommendation blocks, each
 * under a title as wide as the feed, with their covers, a tapped book opens its detail screen, and a feed that cannot be fetched shows the error state.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun homeTabShowsTheRecommendedBooksAndATapOpensTheBook() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The feed arrives asynchronously, and three grid items mean its block has bound.
        waitUntil { views<BookGridItem>(root).size == 3 }

        // Only shown views count, so texts in hidden fragments cannot satisfy the check.
        val texts = views<TextView>(root).filter { it.isShown }.map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("Popular now", "Tea at the Lantern Inn", "The Lantern Road", "Salt and Circuit")))
        // A block's title takes the feed's whole width, and its books the rows below it.
        val feed = views<RecyclerView>(root).first { it.layoutManager is GridLayoutManager }
        // findContainingItemView climbs from the text to the feed's row, so the width compared
        // next is the row's and not the text's.
        val title = views<TextView>(feed).single { it.text == "Popular now" }.let { feed.findContainingItemView(it)!! }
        assertEquals(feed.width, title.width)
        assertTrue(views<BookGridItem>(root).all { it.top >= title.bottom })
        // Each book's cover loads from the stand-in over the placeholder.
        waitUntil { views<BookGridItem>(root).all { views<ImageView>(it).single().drawable is BitmapDrawable } }

        views<BookGridItem>(root).single { it.book.name == "The Lantern Road" }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, started.component!!.className)
        // The book's id and the page it was opened from travel as string extras: "101" for this
        // book and "home" for the feed.
        assertEquals("101", started.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID))
        assertEquals("home", started.getStringExtra(BookDetailActivity.EXTRA_SOURCE_PAGE))

        // The library tab shows the library in place of the home feed.
        activity.findViewById<BottomNavigationView>(R.id.navigationView)!!.selectedItemId = R.id.tab_library
        shadowOf(Looper.getMainLooper()).idle()
        // The tab fragments live in the child fragment manager of the fragment tagged "main", not
        // in the activity's own manager.
        val tabs = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager.fragments
        assertTrue(tabs.filterIsInstance<LibraryFragment>().single().isVisible)
        // Home is hidden and not removed, so it is kept for a return to the tab.
        assertTrue(tabs.filterIsInstance<HomeFragment>().single().isHidden)
    }

    @Test
    fun homeFeedThatCannotBeFetchedShowsTheErrorState() {
        // No stand-in runs (a stopped one frees its port): nothing answers the feed's request.
        rule.standIn.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // HomeFragment is looked up right after setup, before the failed request has been
        // answered.
        val home = activity.supportFragmentManager.findFragmentByTag("main")!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The connection failure reaches the status layout asynchronously, so the state is polled.
        waitUntil { home.mStateHelper.statusLayout.state == StatusLayout.State.ERROR }
        // No book item may be bound alongside the error.
        assertTrue(views<BookGridItem>(activity.window.decorView).isEmpty())
    }
}
