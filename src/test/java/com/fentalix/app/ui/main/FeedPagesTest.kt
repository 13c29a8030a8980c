/*
 * Drives MainActivity under Robolectric against the StandInRule's backend and follows the intents
 * that taps start. Each test clicks a view, reads the started intent from the activity's shadow
 * and, where the next screen matters, builds a new activity from that intent. Views are found by
 * type or text through views. waitUntil polls because the feed, tag lists and notifications arrive
 * asynchronously and bind later. The notification tests enter through the route that navigation
 * builds, one signed in and one as nobody.
 */
package com.fentalix.app.ui.main

import com.elritix.data.views
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elritix.data.StandInRule
import com.elritix.data.signIn
import com.elritix.data.waitUntil
import androidx.recyclerview.widget.RecyclerView
import com.fentalix.app.R
import com.fentalix.app.ui.home.epoxy_models.BookGridItem
import com.fentalix.app.ui.home.epoxy_models.BookLikeItem
import com.fentalix.app.ui.home.more.BookMoreListItem
import com.fentalix.app.ui.home.more.HomeMoreFragment
import com.fentalix.app.ui.home.tag.TagBookListActivity
import com.fentalix.app.ui.home.tag.TagListItem
import com.fentalix.app.ui.message.NotificationFragment
import com.fentalix.app.ui.message.NotificationItem
import group.deny.app.widgets.StatusLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pages that the main screen opens: a block's "more" page from the home feed and a tag's books
 * from it or from a "guess you like" book, and the notifications from their route (and their error for nobody).
 */
@RunWith(RobolectricTestRunner::class)
class FeedPagesTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun aBlockOpensItsMorePageAndATagItsBooks() {
        // With no intent the activity opens as from the launcher, on the home feed.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { views<BookGridItem>(main.window.decorView).size == 3 }
        // Tapping the block's title leaves this screen as it is and starts a navigation intent,
        // which the next line reads.
        views<TextView>(main.window.decorView).single { it.text.toString() == "Popular now" }.performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals("elritix.intent.action.NAVIGATION", link.action)
        // Only the action and the path are checked, so the scheme and host of the link may differ.
        assertEquals("/more/1", link.data!!.path)

        // A second MainActivity started with that intent must route itself to the more page, so
        // MainActivity handles the navigation action itself.
        val more = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitUntil { views<BookMoreListItem>(more.window.decorView).size == 3 }
        assertTrue(more.supportFragmentManager.fragments.any { it is HomeMoreFragment })
        assertTrue(views<TextView>(more.window.decorView).any { it.text.toString() == "Popular now" })
        // Journey is a tag shown on the more page's books, and its tap starts TagBookListActivity
        // by class rather than by route.
        views<TextView>(more.window.decorView).single { it.text.toString() == "Journey" }.performClick()
        val tag = shadowOf(more).nextStartedActivity
        assertEquals(TagBookListActivity::class.java.name, tag.component!!.className)

        // The tag intent is replayed so the tag list fetches that tag's books, and only The
        // Lantern Road carries the tag.
        val tagBooks = Robolectric.buildActivity(TagBookListActivity::class.java, tag).setup().get()
        waitUntil { views<TagListItem>(tagBooks.window.decorView).isNotEmpty() }
        assertEquals(listOf("The Lantern Road"), views<TagListItem>(tagBooks.window.decorView).map { it.book.name })
    }

    /** On a short screen the feed overflows, so a scroll to its end asks for the "guess you like" books. */
    @Test
    @Config(qualifiers = "h300dp")
    fun aGuessedBooksTagOpensItsBooks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { views<BookGridItem>(main.window.decorView).size == 3 }
        // The feed is scrolled in code by the wait below, 5000 pixels on every poll, so the end is
        // reached again after the liked books lengthen the list.
        val feed = main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // Scrolled to its end until the books that came show.
        waitUntil { feed.scrollBy(0, 5000); views<BookLikeItem>(main.window.decorView).isNotEmpty() }
        val liked = views<BookLikeItem>(main.window.decorView).first()
        // tags is one comma-separated string: "Journey,Sea" would give "Journey", the first tag
        // chip.
        val tagName = liked.book.tags.split(",").first()
        // Only the views inside this book item are searched, so another book showing the same tag
        // cannot match.
        views<TextView>(liked).single { it.text.toString() == tagName }.performClick()
        val tag = shadowOf(main).nextStartedActivity
        assertEquals(TagBookListActivity::class.java.name, tag.component!!.className)
        assertEquals(tagName, tag.getStringExtra(TagBookListActivity.EXTRA_TAG_NAME))
    }

    @Test
    fun notificationsShowTheUsersMessagesAndDeleteTheChecked() {
        signIn()
        // Opening with the route shows NotificationFragment directly instead of the home tab.
        val activity = Robolectric.buildActivity(MainActivity::class.java, navigation("/notification")).setup().get()
        val root = activity.window.decorView
        waitUntil { views<NotificationItem>(root).size == 3 }
        // The titles are compared in list order, so a change in sorting fails here.
        assertEquals(listOf("Reading reward", "New chapter", "Welcome"), views<NotificationItem>(root).map { it.message.title })

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        views<TextView>(root).single { it.text.toString() == "Edit" }.performClick()
        // The click's effects are posted to the main looper, and idle runs them before edit mode
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.isEditMode)
        // Back leaves edit mode and stays on the notifications.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isEditMode)
        // Still resumed means the fragment used up the back press, without being popped and
        // without the activity finishing.
        assertTrue(fragment.isResumed)
        views<TextView>(root).single { it.text.toString() == "Edit" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // In edit mode a tap on an item checks it instead of opening it.
        views<NotificationItem>(root).single { it.message.title == "Welcome" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        views<TextView>(root).single { it.text.toString() == "Delete" }.performClick()
        waitUntil { views<NotificationItem>(root).size == 2 }
        assertEquals(listOf("Reading reward", "New chapter"), views<NotificationItem>(root).map { it.message.title })
    }

    @Test
    fun notificationsForNobodyShowTheErrorState() {
        // There is no signIn, so nobody is signed in, and the screen answers that with its error
        // state.
        val activity = Robolectric.buildActivity(MainActivity::class.java, navigation("/notification")).setup().get()
        // Runs pending work on the main looper so the fragment that the route adds is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        // The status layout turns to ERROR only after the refused request returns, so it is
        // polled.
        waitUntil { fragment.mStateHelper.statusLayout.state == StatusLayout.State.ERROR }
        assertTrue(views<NotificationItem>(activity.window.decorView).isEmpty())
    }

    /**
     * Appends path to the navigator URI, so "/notification" gives the data path "/notification".
     */
    private fun navigation(path: String): Intent =
        Intent("elritix.intent.action.NAVIGATION").setData(android.net.Uri.parse("norvivan://navigator$path"))
}
