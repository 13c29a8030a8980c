package com.fentalix.app.ui.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.elritix.data.textsOf
import com.elritix.data.views
import com.fentalix.app.R
import com.fentalix.app.ui.comment.dialog.CommentFloatFragment
import com.fentalix.app.ui.comment.dialog.epoxy_models.CommentHeaderItem
import com.fentalix.app.ui.login.LoginActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paragraph comments in the reader opened on a chapter of the backend stand-in whose first
 * paragraph has two comments: the count shows beside the paragraph, a tap on it offers the
 * paragraph's comments, which the float dialog lists until its head is tapped; signed out, the
 * reader asks to sign in first.
 */
@RunWith(RobolectricTestRunner::class)
class ParagraphCommentsTest {

    @get:Rule
    val standIn = StandInRule()

    /** Opens the reader on chapter 10201 and taps the comment count beside its first paragraph. */
    private fun tapTheCount(block: (ReaderFragment) -> Unit) {
        openReader(102, 10201).use { controller ->
            val fragment = readerOf(controller)
            val pageView = fragment.binding.pageView
            idleUntil { pageView.currentChapter.bookmarkIcons[1] != null }
            assertEquals(2, pageView.currentChapter.bookmarkIcons[1])

            // The count is drawn beside the paragraph's first line; a tap on it marks the paragraph.
            pageView.draw(Canvas(Bitmap.createBitmap(pageView.width, pageView.height, Bitmap.Config.ARGB_8888)))
            val badge = pageView.currentChapter.bookmarkBounds.getValue(0)
            val x = fragment.config.marginStart + badge.exactCenterX()
            val y = fragment.config.marginTop * 2f + fragment.config.marginTopExtraSpace +
                pageView.paints.footerOffset + badge.exactCenterY()
            val time = SystemClock.uptimeMillis()
            pageView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            pageView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, pageView.currentChapter.selectedParagraphId)

            controller.get().window.decorView.requireViewById<View>(R.id.paragraph_comments).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            block(fragment)
        }
    }

    @Test
    fun theCountBesideAParagraphOpensItsComments() {
        signIn()
        tapTheCount { fragment ->
            val dialog = fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment") as CommentFloatFragment
            val comments = "That first line hooked me."
            val mine = "Salt in the circuits, love it."
            // The list lays its rows out on the next frame, so the clock moves on while it waits.
            idleUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                comments in textsOf(dialog.requireView())
            }
            val texts = textsOf(dialog.requireView())
            assertTrue(texts.toString(), comments in texts && mine in texts)
            // The signed-in reader's own comment offers to delete it; the highlight goes with the layer.
            assertTrue(texts.toString(), "Delete" in texts)
            assertEquals(-1, fragment.binding.pageView.currentChapter.selectedParagraphId)
            // A tap on the dialog's head closes it.
            views<CommentHeaderItem>(dialog.requireView()).single().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment"))
        }
    }

    @Test
    fun signedOutTheCommentsAskToSignInFirst() {
        tapTheCount { fragment ->
            val login = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
            assertEquals("reader", login.intent.getStringExtra("source_page"))
            assertNull(fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment"))
        }
    }
}
