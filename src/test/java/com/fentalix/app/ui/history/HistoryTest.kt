/*
 * Moves the reader into the next chapter, then reaches the history through the library toolbar and
 * checks the row it shows and the reader it reopens. The first test runs three activities one
 * after another. The reader must have stored the new chapter, which the wait reads off the main
 * thread, before MainActivity opens the library and its History menu item starts HistoryActivity.
 * The second test opens the history with no reading done.
 */
package com.fentalix.app.ui.history

import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.offMain
import com.elritix.data.textsOf
import com.fentalix.app.R
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.main.MainActivity
import com.fentalix.app.ui.reader.ReaderActivity
import com.fentalix.app.ui.reader.ReaderChapterViewModel
import com.fentalix.app.ui.reader.ReaderFragment
import group.deny.app.widgets.StatusLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The reading history that the library's History item opens: a book read in the reader shows with
 * the chapter read, and a tap reopens it in the reader; with nothing read it shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun aBookReadShowsInTheHistoryAndReopensTheReader() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(ReaderActivity::class.java, ReaderActivity.intent(app, 101, 10101)).setup().use { reader ->
            val fragment = reader.get().supportFragmentManager.findFragmentById(android.R.id.content) as ReaderFragment
            val pageView = fragment.binding.pageView
            // The tap is sent only after the current chapter has been laid out.
            idleUntil { pageView.currentChapter?.hasLayout == true }
            // A tap on the right turns on, here into the next chapter; the place is kept, and the
            // chapter logged, off the main thread.
            val time = SystemClock.uptimeMillis()
            // Down and up come 50 ms apart at 90% of the width and half the height, so on a view
            // 1000 pixels wide the touch lands at x 900.
            pageView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pageView.width * 0.9f, pageView.height / 2f, 0))
            pageView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, pageView.width * 0.9f, pageView.height / 2f, 0))
            // The stored progress has to move from chapter 10101 to 10102; it is read off the main
            // thread and polled until it matches.
            idleUntil { offMain { ReaderChapterViewModel.ReadingProgress(101).load()?.chapterId } == 10102 }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
            val library = LibraryFragment()
            // commitNow attaches the fragment at once, so its view and toolbar menu can be read on
            // the next line.
            main.get().supportFragmentManager.beginTransaction().replace(R.id.main_container, library).commitNow()
            val toolbar = library.requireView().findViewById<Toolbar>(R.id.toolbar)!!
            // performIdentifierAction is true only when the History item was handled, which here
            // starts an activity.
            assertTrue(toolbar.menu.performIdentifierAction(R.id.history, 0))
            val intent = shadowOf(main.get()).nextStartedActivity
            assertEquals(HistoryActivity::class.java.name, intent.component!!.className)
            Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().use { history ->
                val list = history.get().findViewById<RecyclerView>(R.id.checkable_list_view)!!
                // Only one row, for the single book read.
                idleUntil { list.childCount == 1 }
                val row = textsOf(list.getChildAt(0))
                assertEquals("The Lantern Road", row[0])
                // The second text names the chapter the reader moved to.
                assertEquals("Read: Chapter 2: Ash and Oil", row[1])
                list.getChildAt(0).performClick()
                val reopened = shadowOf(history.get()).nextStartedActivity
                assertEquals(ReaderActivity::class.java.name, reopened.component!!.className)
                // The intent that reopens the book carries the reader URI for book 101 as its
                // data.
                assertEquals("norvivan://navigator/novel/read/101/0", reopened.data.toString())
            }
        }
    }

    @Test
    fun nothingReadShowsTheEmptyState() {
        Robolectric.buildActivity(HistoryActivity::class.java).setup().use { history ->
            val status = history.get().findViewById<StatusLayout>(R.id.checkable_status_layout)!!
            // A fresh HistoryActivity with nothing read settles in the empty state and shows its
            // message.
            idleUntil { status.state == StatusLayout.State.EMPTY }
            assertTrue("No books read yet" in textsOf(status))
        }
    }
}
