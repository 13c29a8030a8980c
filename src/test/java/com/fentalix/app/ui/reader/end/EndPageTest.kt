/*
 * Drives EndActivity under Robolectric against the StandInRule data, opening it for book 101 in
 * each test. The helpers form a chain: open starts the activity, laidOut forces the list to lay
 * out every row, and button searches that laid-out tree by label. Each check polls with idleUntil
 * until the expected texts or buttons appear. The first test signs in before opening, so claiming
 * and reading on reach the account; the second skips signIn to see the refusal.
 */
package com.fentalix.app.ui.reader.end

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.elritix.data.textsOf
import com.fentalix.app.R
import com.fentalix.app.ui.reader.ReaderActivity
import group.deny.app.widgets.StatusLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The end-of-book page opened by the intent that EndActivity reads ("book_id"), against the
 * backend stand-in: the book's status and author, the premium its end offers, the recommended books
 * and reading on from the one shown.
 */
@RunWith(RobolectricTestRunner::class)
class EndPageTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * setup() runs create, start and resume, so the views exist on return; callers wrap the
     * controller in use so it is closed after the test.
     */
    private fun open(bookId: Int) = Robolectric.buildActivity(
        EndActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EndActivity::class.java).putExtra("book_id", bookId)
    ).setup()

    /** [list] laid out tall enough to hold every row. */
    private fun laidOut(list: ViewGroup): ViewGroup {
        // Both specs are EXACTLY, 1080 by 20000 pixels, so the RecyclerView binds every row that
        // fits in that height instead of a screen's worth; callers re-lay out before each read so
        // rows bound since then are seen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /** The button in [view] that reads [text]. */
    private fun button(view: View, text: String): Button? = when {
        view is Button && view.text.toString() == text -> view
        // The search is depth-first in child order and the first match wins, so of two buttons
        // with the same label the earlier one in the tree is returned.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { button(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun endPageShowsTheBookAndItsRecommendationsAndClaimsThePrize() {
        signIn()
        open(101).use { controller ->
            val activity = controller.get()
            val status = activity.findViewById<StatusLayout>(R.id.end_statusLayout)!!
            val list = activity.findViewById<ViewGroup>(R.id.end_recyclerView)!!
            // The wait needs both texts so the assertions never run on a partly filled list.
            idleUntil { "Read it with 30 premium" in textsOf(laidOut(list)) && "You may also like" in textsOf(laidOut(list)) }
            assertEquals(StatusLayout.State.CONTENT, status.state)
            val shown = textsOf(laidOut(list))
            assertTrue(shown.toString(), "This book is completed" in shown)
            assertTrue(shown.toString(), "Follow the author" in shown)
            // Book 101's end offers premium for book 103, which is also the first recommendation,
            // shown with its first chapter; 102 follows it in the carousel.
            assertTrue(shown.toString(), shown.count { it == "Tea at the Lantern Inn" } >= 2)
            assertTrue(shown.toString(), "Salt and Circuit" in shown)
            assertTrue(shown.toString(), "Chapter 1: One Kettle" in shown)

            // The list is laid out again for each lookup because the click turns Claim into
            // Claimed, and a tree read before the change would not hold the new button.
            button(laidOut(list), "Claim")!!.performClick()
            idleUntil { button(laidOut(list), "Claimed") != null }
            assertEquals("Premium claimed", ShadowToast.getTextOfLatestToast())
            assertFalse(button(laidOut(list), "Claimed")!!.isEnabled)

            // Reading on opens the shown book in the reader where the page leaves it.
            activity.findViewById<View>(R.id.end_readOn)!!.performClick()
            val reader = shadowOf(activity).nextStartedActivity
            assertEquals(ReaderActivity::class.java.name, reader.component?.className)
            assertEquals("norvivan://navigator/novel/read/103/10301", reader.dataString)
        }
    }

    @Test
    fun followingTheAuthorSignedOutIsRefused() {
        open(101).use { controller ->
            val list = controller.get().findViewById<ViewGroup>(R.id.end_recyclerView)!!
            // Nobody is signed in here, so the follow is refused and no Following button ever
            // appears.
            idleUntil { button(laidOut(list), "Follow the author") != null }
            button(laidOut(list), "Follow the author")!!.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast())
            assertTrue(button(laidOut(list), "Following") == null)
        }
    }
}
