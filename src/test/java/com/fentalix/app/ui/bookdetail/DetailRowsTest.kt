/*
 * Drives the book detail screen under Robolectric against the rule's server and checks what its
 * list rows show and launch. Each test opens an activity and waits with idleUntil or waitUntil
 * until the wanted rows are bound. It then reads their texts, clicks them and takes each launched
 * intent from the shadow activity's queue of started activities. The views helper lays the list
 * out tall before any search, because a RecyclerView binds only the rows that fit its height. The
 * last test saves a signed-in user off the main thread before the page opens, so the save, the
 * wait and the open must run in that order.
 */
package com.fentalix.app.ui.bookdetail

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elritix.data.StandInRule
import com.elritix.data.allViews
import com.elritix.data.idleUntil
import com.elritix.data.offMain
import com.elritix.data.textsOf
import com.elritix.data.waitUntil
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailRecommendBookItem
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailTopViewPagerItem
import com.fentalix.app.ui.home.epoxy_models.BookGridItem
import com.fentalix.app.ui.main.MainActivity
import com.fentalix.app.ui.reader.ReaderActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.UserEntity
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
 * The detail page's tips and recommended books, from book.free_info and book.extention of the
 * stand-in, and the strip of the home block that it was opened from.
 */
@RunWith(RobolectricTestRunner::class)
class DetailRowsTest {
    @get:Rule
    val rule = StandInRule()

    /** The views of [list] laid out tall enough to hold every row. */
    private fun views(list: ViewGroup): List<View> {
        // A RecyclerView binds only the rows inside its height, so without this the lower rows,
        // such as the recommendations, would be missing from the views found.
        layOutTall(list)
        return allViews(list)
    }

    /** Touches [view] down and up at the character [offset] of its text. */
    private fun tap(view: TextView, offset: Int) {
        // The tap point comes from the text layout: x is the offset's horizontal position plus the
        // left padding, and y is the middle of its line plus the top padding, so the event lands
        // on that character as the view's own touch handling sees it.
        val layout = view.layout
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        // A down followed by an up at the same point makes a clickable span fire; each event goes
        // back to the MotionEvent pool once it has been dispatched.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0L, 0L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun recommendedBookOpensItsDetailAndTheTipsStartReading() {
        open("101").use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
            // A lambda rather than a value: every call searches again, so it sees rows that were
            // bound after a wait or rebound after a click.
            val rows = { views(list).filterIsInstance<DetailRecommendBookItem>() }
            idleUntil { rows().size == 2 && "Its first chapters are free to read. Read now" in textsOf(list) }
            assertEquals(listOf("Tea at the Lantern Inn", "Salt and Circuit"), rows().map { textsOf(it).first() })
            // The second row's first three texts are its name, its category and its read count.
            assertEquals(listOf("Salt and Circuit", "Sci-Fi", "3100 reads"), textsOf(rows()[1]).take(3))

            rows().single { textsOf(it).first() == "Salt and Circuit" }.performClick()
            val detail = shadowOf(activity).nextStartedActivity
            assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
            assertEquals("102", detail.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID))

            val tips = views(list).filterIsInstance<TextView>().single { it.text.startsWith("Its first chapters") }
            // In "Its first chapters are free to read. Read now", "Read now" begins at 37, so the
            // tap goes to 38, inside the link rather than on its left edge.
            tap(tips, tips.text.indexOf("Read now") + 1)
            val reading = shadowOf(activity).nextStartedActivity
            assertEquals(ReaderActivity::class.java.name, reading.component!!.className)
            assertEquals("/novel/read/101/0", reading.data!!.path)
        }
    }

    @Test
    fun theStripNamesTheBooksOfTheBlockItCameFromAndATapOpensOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { allViews(main.window.decorView).filterIsInstance<BookGridItem>().size == 3 }
        allViews(main.window.decorView).filterIsInstance<BookGridItem>().single { it.book.name == "The Lantern Road" }.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The registry holds the block's books weakly: the test keeps them while the page opens.
        val block = WeakListenerRegistry.registry[intent.getIntExtra(BookDetailActivity.EXTRA_PAGE_ID, 0).toString()]!!.get()!!
        Robolectric.buildActivity(BookDetailActivity::class.java, intent).setup().use { controller ->
            val list = controller.get().findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
            val strip = { views(list).filterIsInstance<DetailTopViewPagerItem>().singleOrNull() }
            waitUntil { strip() != null }
            // The strip lists exactly the names in the block's topBooks, in the same order.
            assertEquals(block.topBooks!!.map { it.bookName }, textsOf(strip()!!))
            assertTrue(textsOf(strip()!!).containsAll(listOf("The Lantern Road", "Salt and Circuit")))
            allViews(strip()!!).filterIsInstance<TextView>().single { it.text == "Salt and Circuit" }.performClick()
            val detail = shadowOf(controller.get()).nextStartedActivity
            assertEquals("102", detail.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID))
        }
    }

    @Test
    fun aSessionTheServerLostShowsTheBookWithoutRecommendations() {
        // A session token that the stand-in never gave: book.extention answers "login expired".
        val store = RepositoryInjector.store
        offMain {
            store.database.holder.database.getUserDao().saveProgress(UserEntity(4242, "Gone", "", "", "",
                0, 0L, 0, 0L, 0L, 0, 0, 0, false, false, 0, "lost-session", 0L, 0, 0))
        }
        // The save runs off the main thread, so the test waits until the store reports the saved
        // user before it opens the page.
        idleUntil { store.getUserId() == 4242 }
        open("103").use { controller ->
            val activity = controller.get()
            val status = activity.findViewById<StatusLayout>(R.id.detailList_statusLayout)!!
            val list = activity.findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
            // The wait also needs the user id back at 0, because the expired-session answer signs
            // the user out while the page loads.
            idleUntil { "This book is free to read. Read now" in textsOf(list) && store.getUserId() == 0 }
            // Called only for its lay-out, so the checks below see every row.
            views(list)
            assertEquals(StatusLayout.State.CONTENT, status.state)
            assertTrue(textsOf(list).toString(), "Tea at the Lantern Inn" in textsOf(list))
            assertTrue(views(list).none { it is DetailRecommendBookItem })
            assertEquals(0, store.getUserId())
        }
    }
}
