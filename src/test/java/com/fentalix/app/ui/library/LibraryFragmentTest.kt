/*
 * Drives LibraryFragment inside a MainActivity that Robolectric builds fresh for each test in
 * start. openLibrary swaps the fragment into main_container. The tests then act through the grid,
 * the toolbar menu and the footer, and wait on the adapter's data, the grid's children or the
 * rule's backend shelf. Menu actions and dialogs run only when the test idles the main looper, so
 * each such click is followed by an idle before the next lookup. The cloud-shelf tests save books
 * through the network API before the fragment opens, so its first load already pulls them in.
 */
package com.fentalix.app.ui.library

import com.elritix.data.waitUntil
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StandInRule
import com.elritix.data.signIn
import com.fentalix.app.R
import com.fentalix.app.ui.main.MainActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.app.widgets.StatusLayout
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The library tab in the main screen: a book that the signed-in reader added through the shelf repository shows in the
 * grid, a tap opens it in the reader, and Manage, a selection and Delete take it off the shelf; an empty shelf shows
 * the empty state. Signed in, the library pulls the cloud shelf's books in, and a delete or a drag to a new place
 * pushes the shelf to the stand-in. A shelf that changed while the tab was hidden shows when it is shown again.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    /**
     * StandInRule supplies the backend that the app talks to. The standIn getter reads the backend
     * from the rule on every access.
     */
    @get:Rule
    val rule = StandInRule()
    private val standIn get() = rule.standIn
    /**
     * Set in start and closed in stop, so no activity carries from one test into the next.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        // setup() runs create, start and resume, so the fragment manager takes a transaction at
        // once.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        controller.close()
    }

    private fun openLibrary(): LibraryFragment {
        val fragment = LibraryFragment()
        // commitNow runs the replace synchronously, so the caller can call requireView on the
        // returned fragment without idling the looper first.
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commitNow()
        return fragment
    }

    @Test
    fun anAddedBookShowsAndIsDeleted() {
        signIn()
        // blockingAwait with a timeout returns false if the add does not complete within ten
        // seconds. That makes the test fail here instead of later at the grid.
        assertTrue(RepositoryInjector.getBookShelfRepository().addToDefaultLibrary(101).blockingAwait(10, TimeUnit.SECONDS))
        val fragment = openLibrary()
        val root = fragment.requireView()
        val grid = root.findViewById<RecyclerView>(R.id.secondary_list_view)!!
        // The grid fills asynchronously from the repository, so the test waits for the added
        // book's cell before reading its title.
        waitUntil { grid.childCount == 1 }
        assertEquals("The Lantern Road", grid.getChildAt(0).findViewById<TextView>(R.id.library_book_name)!!.text.toString())
        // A tap opens the book in the reader, at the place kept for it.
        grid.getChildAt(0).performClick()
        assertEquals("norvivan://navigator/novel/read/101/0", shadowOf(controller.get()).nextStartedActivity.dataString)

        val toolbar = root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        // performIdentifierAction returns true only when the menu handled Manage. The idle that
        // follows lets the switch into selecting finish before the cell is tapped.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.manage, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // While selecting, the same tap on the cell selects it instead of opening the reader.
        grid.getChildAt(0).performClick()
        // The footer acts as Delete. The confirmation dialog it opens exists only after the looper
        // is idled.
        root.findViewById<View>(R.id.footer_text_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if no dialog was shown under this tag, which also proves the selection
        // counted.
        val dialog = fragment.childFragmentManager.findFragmentByTag("LibraryDeleteDialog") as LibraryDeleteDialog
        dialog.requireView().findViewById<View>(R.id.primaryButton)!!.performClick()
        // The delete goes through the repository, so the adapter empties later. Once it is empty,
        // the status layout must report EMPTY.
        waitUntil { fragment.libraryAdapter().data.isEmpty() }
        assertEquals(StatusLayout.State.EMPTY, root.findViewById<StatusLayout>(R.id.status_layout)!!.state)
    }

    /** Signs in with 103 and then 101 on the cloud shelf (none on this device) and opens the library once they show. */
    private fun openWithCloudShelf(): Pair<Int, LibraryFragment> {
        // The user id is returned so that callers can read this user's shelf on the backend.
        val userId = signIn().user.id
        val api = RepositoryInjector.store.network.api
        // The books are saved one after the other, 101 before 103, so the pulled order can be
        // checked against the save order.
        api.saveBookshelf(101, 1, 0, 1f, 1f, "").blockingGet()
        api.saveBookshelf(103, 1, 0, 2f, 2f, "").blockingGet()
        val fragment = openLibrary()
        // Waiting for two items means the pull has reached the adapter before any caller acts.
        waitUntil { fragment.libraryAdapter().data.size == 2 }
        return userId to fragment
    }

    /**
     * The ids come in adapter order, which is the shelf order the tests assert.
     */
    private fun shownIds(fragment: LibraryFragment) = fragment.libraryAdapter().data.map { it.bookShelf.bookId }

    @Test
    fun theCloudShelfIsPulledInAndADeleteIsPushedToIt() {
        val (userId, fragment) = openWithCloudShelf()
        val root = fragment.requireView()
        val grid = root.findViewById<RecyclerView>(R.id.secondary_list_view)!!
        // The adapter can hold both books before the grid lays out their cells, so the test also
        // waits for two children before tapping one.
        waitUntil { grid.childCount == 2 }
        // The book pulled last is newest, first on the shelf.
        assertEquals(listOf(103, 101), shownIds(fragment))
        assertEquals("Tea at the Lantern Inn", grid.getChildAt(0).findViewById<TextView>(R.id.library_book_name)!!.text.toString())

        root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.manage, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Child 0 is the newest book, 103, so deleting it leaves only 101.
        grid.getChildAt(0).performClick()
        root.findViewById<View>(R.id.footer_text_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("LibraryDeleteDialog") as LibraryDeleteDialog
        dialog.requireView().findViewById<View>(R.id.primaryButton)!!.performClick()
        // The backend shelf is checked first to show that the delete was pushed. The fragment's
        // own list is checked after it.
        waitUntil { standIn.shelfBooks(userId) == listOf(101) }
        waitUntil { shownIds(fragment) == listOf(101) }
    }

    @Test
    fun theShelfThatCameWhileTheTabWasHiddenShowsWhenItComesBack() {
        signIn()
        RepositoryInjector.store.network.api.saveBookshelf(101, 1, 0, 1f, 1f, "").blockingGet()
        val fragment = openLibrary()
        val manager = controller.get().supportFragmentManager
        // Hiding, unlike removing, keeps the fragment and its view, so its loads still finish
        // while it is not shown.
        manager.beginTransaction().hide(fragment).commitNow()
        // What the database and the pull bring while hidden is kept for the tab's return.
        waitUntil { fragment.needRefresh }
        // Only after the fragment is shown again does the test expect 101 in its list.
        manager.beginTransaction().show(fragment).commitNow()
        waitUntil { shownIds(fragment) == listOf(101) }
    }

    @Test
    fun draggingABookToTheFrontPushesTheNewOrder() {
        val (userId, fragment) = openWithCloudShelf()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.secondary_list_view)!!
        waitUntil { grid.childCount == 2 }
        // Each touch is followed by 20 ms of looper time, so the drag handling sees moves spaced
        // in time.
        val looper = shadowOf(Looper.getMainLooper())
        // All events share one down time, so they read as a single gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            looper.idleFor(Duration.ofMillis(20))
        }
        // Press and hold The Lantern Road (second), drag it past the first book's left edge and let go.
        val from = grid.getChildAt(1)
        val startX = from.left + from.width / 2f
        // endX puts the dragged cell's centre 10 px past the first cell's left edge. Example: with
        // 100 px cells at left 0 and 100, startX is 150 and endX is 0 - 10 + 50 = 40.
        val endX = grid.getChildAt(0).left - 10f + from.width / 2f
        val y = from.top + from.height / 2f
        touch(MotionEvent.ACTION_DOWN, startX, y)
        // Holding 100 ms past the system long-press timeout turns the press into a drag before any
        // move arrives.
        looper.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // Each of the ten moves covers a tenth of the way. With the numbers above, x steps by (40
        // - 150) / 10 = -11 px, from 139 down to 40.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, startX + (endX - startX) * step / 10, y)
        touch(MotionEvent.ACTION_UP, endX, y)
        // The local order changes as soon as the finger lifts. The backend order is waited for
        // because the push is asynchronous.
        assertEquals(listOf(101, 103), shownIds(fragment))
        waitUntil { standIn.shelfBooks(userId) == listOf(101, 103) }
    }

    @Test
    fun deleteWithNothingSelectedAsksNothing() {
        // Nobody signs in and nothing is added, so the shelf opens empty.
        val fragment = openLibrary()
        val root = fragment.requireView()
        waitUntil { root.findViewById<StatusLayout>(R.id.status_layout)!!.state == StatusLayout.State.EMPTY }
        // Manage on an empty shelf does not start selecting; Delete with no selection opens no dialog.
        root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.manage, 0)
        assertEquals(false, fragment.isEditing)
        root.findViewById<View>(R.id.footer_text_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The idle before this lets any posted dialog appear, so null here means no dialog was
        // opened.
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("LibraryDeleteDialog"))
    }
}
