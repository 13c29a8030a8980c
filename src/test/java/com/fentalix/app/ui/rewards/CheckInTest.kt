/*
 * Reaches RewardsFragment as a deep link does: DeepLinkRouter starts an intent from MainActivity,
 * and the test hands it back to that same activity so it switches to the rewards page. The tests
 * then read MissionCheckInItem, the list's first row, whose seven children are the week's days,
 * and the CheckInDialog found under the check_in tag in the fragment's child manager. signedDays
 * on StandInRule shows which dates the backend recorded, so each step is checked on screen and at
 * the backend.
 */
package com.fentalix.app.ui.rewards

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.DeepLinkRouter
import app.ui.checkin.CheckInDialog
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.elritix.data.textsOf
import com.elritix.data.waitUntil
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.main.MainActivity
import com.fentalix.app.ui.rewards.epoxy.MissionCheckInItem
import group.deny.app.widgets.StatusLayout
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The daily check-in on the rewards page, opened by the /lottery route: today's check-in shows the
 * dialog with the week's prizes and the recommended books from the stand-in, a book opens its
 * detail, and the day, signed, takes no second check-in; signed out, the page shows why it is empty.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    @get:Rule
    val standIn = StandInRule()

    private fun openRewards(): Pair<MainActivity, RewardsFragment> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        DeepLinkRouter.open(main, Uri.parse("norvivan://navigator/lottery"))
        // The started intent goes through newIntent between pause and resume, as for an activity
        // already running, instead of starting a second MainActivity.
        controller.pause().newIntent(shadowOf(main).nextStartedActivity).resume()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the route added no RewardsFragment or more than one.
        return main to main.supportFragmentManager.fragments.filterIsInstance<RewardsFragment>().single()
    }

    /**
     * The down and up events go to the list at the row's centre; left and top are relative to the
     * list, so they are already in its coordinates, and the list's own touch handling sees a tap.
     */
    private fun tap(list: RecyclerView, item: View) {
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun checkingInShowsThePrizesAndTheRecommendedBooks() {
        val userId = signIn().user.id
        val (main, page) = openRewards()
        val list = page.requireView().findViewById<RecyclerView>(R.id.toolbarList_list)!!
        val week = { list.getChildAt(0) as? MissionCheckInItem }
        // The week loads asynchronously, so the row is checked only once its seven day cells are
        // bound.
        waitUntil { week()?.childCount == 7 }
        val today = week()!!.getChildAt(0) as TextView
        assertEquals("1\n+5", today.text.toString())
        // A day to come takes no check-in.
        week()!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), standIn.standIn.signedDays(userId))

        today.performClick()
        val dialog = { page.childFragmentManager.findFragmentByTag("check_in") as? CheckInDialog }
        waitUntil { dialog()?.view != null }
        val binding = dialog()!!.mBinding
        assertEquals("Day 1: +5 premium", binding.countText.text.toString())
        // The week's seven prizes in a row that scrolls sideways, today's marked.
        val prizes = binding.commentList
        waitUntil { prizes.adapter?.itemCount == 7 && prizes.childCount > 1 }
        assertEquals("+5\npremium", (prizes.getChildAt(0) as TextView).text.toString())
        // distinct() keeps first-seen order, so [true, false] means today's cell, the first, is
        // selected and the other bound cells are not.
        assertEquals(listOf(true, false), (0 until prizes.childCount).map { prizes.getChildAt(it).isSelected }.distinct())
        waitUntil { binding.chapterList.childCount == 3 }
        assertEquals(
            listOf("Tea at the Lantern Inn", "The Lantern Road", "Salt and Circuit"),
            (0 until 3).flatMap { textsOf(binding.chapterList.getChildAt(it)) }
        )
        assertEquals(listOf(LocalDate.now().toString()), standIn.standIn.signedDays(userId))

        // Row 1 of the three books is The Lantern Road, so the detail that opens is for book 101.
        tap(binding.chapterList, binding.chapterList.getChildAt(1))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("101", detail.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID))
        binding.titleText.performClick()
        waitUntil { dialog() == null }

        // The week is loaded again with today signed; a second tap sends nothing (the stand-in's refusal would show).
        waitUntil { week()?.getChildAt(0)?.isSelected == true }
        week()!!.getChildAt(0).performClick()
        // The one-second wait ends early only if a dialog or toast appears; the two nulls that
        // follow show neither came.
        idleUntil(1_000) { dialog() != null || ShadowToast.getLatestToast() != null }
        assertNull(dialog())
        assertNull(ShadowToast.getLatestToast())
        assertEquals(listOf(LocalDate.now().toString()), standIn.standIn.signedDays(userId))
    }

    @Test
    fun signedOutThePageSaysWhy() {
        val (_, page) = openRewards()
        val status = page.requireView().findViewById<StatusLayout>(R.id.toolbarList_status)!!
        // Without signIn the page's load fails, and StatusLayout switches to ERROR with the
        // sign-in message.
        waitUntil { status.state == StatusLayout.State.ERROR }
        assertEquals("Please sign in first", status.errorText.toString())
    }
}
