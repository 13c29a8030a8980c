/*
 * Runs the main screen under Robolectric with StandInRule's data. It switches to the discover tab,
 * opens the ranking tab and clicks a tag on a ranked book. It then checks the intent that click
 * started, launches that screen with a different tag name, and clicks a tag on its only row.
 * Intents are read from the shadow activities and are not followed.
 */
package app.clicks

import com.elritix.data.views
import com.elritix.data.waitUntilMovingClock
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elritix.data.StandInRule
import com.fentalix.app.R
import com.fentalix.app.ui.discover.DiscoverFragment
import com.fentalix.app.ui.home.tag.TagBookListActivity
import com.fentalix.app.ui.home.tag.TagListItem
import com.fentalix.app.ui.main.MainActivity
import com.fentalix.app.ui.ranking.epoxy_models.BookRankingNewItem
import com.fentalix.app.widgets.TextSizeTransitionPageTitleView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The click routers that the running screens install: a tag on a ranked book (ViewClickDispatcher)
 * and a tag on a tag page's book (ItemClickListener) open that tag's books.
 */
@RunWith(RobolectricTestRunner::class)
class ClickRoutersTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun aTagOfARankedBookOpensItsBooksAndATagThereAnotherTagsBooks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationView)!!.selectedItemId = R.id.tab_discover
        // Selecting the tab only queues the fragment work. Idling the main looper runs it, so the
        // fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        // Fragments are looked up by tag: the host is "main" and the tab's child is "main_tab_"
        // plus the tab's menu id.
        val discover = main.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
            .findFragmentByTag("main_tab_${R.id.tab_discover}") as DiscoverFragment
        val root = discover.requireView()
        waitUntilMovingClock { views<TextSizeTransitionPageTitleView>(root).any { it.text.toString() == "Ranking" } }
        views<TextSizeTransitionPageTitleView>(root).single { it.text.toString() == "Ranking" }.performClick()
        // isShown skips items hidden by their own visibility or a parent's.
        waitUntilMovingClock { views<BookRankingNewItem>(root).any { it.isShown && it.book.name == "Tea at the Lantern Inn" } }
        val ranked = views<BookRankingNewItem>(root).first { it.isShown && it.book.name == "Tea at the Lantern Inn" }
        views<TextView>(ranked).single { it.text.toString() == "Cosy" }.performClick()
        // nextStartedActivity returns the intent that was started. The activity itself is never
        // launched.
        val tagPage = shadowOf(main).nextStartedActivity
        assertEquals(TagBookListActivity::class.java.name, tagPage.component!!.className)
        assertEquals("Cosy", tagPage.getStringExtra(TagBookListActivity.EXTRA_TAG_NAME))

        // The same intent is reused with its tag name overwritten, so the second screen loads the
        // Journey tag.
        val journey = Robolectric.buildActivity(TagBookListActivity::class.java,
            tagPage.putExtra(TagBookListActivity.EXTRA_TAG_NAME, "Journey")).setup().get()
        waitUntilMovingClock { views<TagListItem>(journey.window.decorView).isNotEmpty() }
        // single fails unless exactly one row is shown.
        val row = views<TagListItem>(journey.window.decorView).single()
        assertEquals("The Lantern Road", row.book.name)
        views<TextView>(row).single { it.text.toString() == "Lamps" }.performClick()
        val lamps = shadowOf(journey).nextStartedActivity
        assertEquals(TagBookListActivity::class.java.name, lamps.component!!.className)
        assertEquals("Lamps", lamps.getStringExtra(TagBookListActivity.EXTRA_TAG_NAME))
    }
}
