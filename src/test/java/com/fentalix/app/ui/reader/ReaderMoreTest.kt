/*
 * Runs the reader on books of StandInRule's backend through openReader, with each case inside use
 * so the activity is closed afterwards. Loads and answers arrive on later turns of the main
 * looper. So before asserting, each test uses idleUntil to wait for a layout, a dialog, a visible
 * view or a toast. The cases cover the report dialog found by its tag, the reward snackbar after a
 * paused reading session, the dialog for a missing chapter with its two buttons and cancel, and
 * the lock layout of a paid chapter, both signed in and out.
 */
package com.fentalix.app.ui.reader

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elritix.data.signIn
import com.fentalix.app.ui.download.ChapterDownloadActivity
import com.fentalix.app.ui.login.LoginActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.fentalix.app.R
import org.junit.Assert.assertEquals
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The reader's further actions, from the intent that opens the reader on a book of the backend
 * stand-in: reporting a problem in the chapter, claiming the reward of the time read, opening a
 * chapter that is not in the book, unlocking a locked chapter.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderMoreTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun aChapterProblemIsReported() {
        // Chapter 10101 of book 101 opens without a lock, so the page lays out directly.
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            idleUntil { fragment.binding.pageView.currentChapter.hasLayout }

            // The menu's report entry asks what is wrong; sending with no choice only asks again.
            fragment.binding.actionText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = fragment.childFragmentManager.findFragmentByTag("IssueReportDialog") as IssueReportDialog
            dialog.binding.sendButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment.getString(R.string.issue_reports_tip), ShadowToast.getTextOfLatestToast())
            // The dialog is still added, so sending an empty report closed nothing.
            assertEquals(true, dialog.isAdded)

            // With a choice, the report reaches the stand-in, which thanks for it.
            dialog.requireView().requireViewById<View>(R.id.issue_report_typo).performClick()
            dialog.binding.inputText.setText("A word is doubled")
            dialog.binding.sendButton.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "Thanks, the problem was reported" }
            assertEquals("Thanks, the problem was reported", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aMinuteReadEarnsARewardThatIsClaimed() {
        signIn()
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            idleUntil { fragment.binding.pageView.currentChapter.hasLayout }

            // A minute read, then the reader is left: the time reaches the stand-in, whose
            // one-minute task waits to be claimed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            controller.pause()
            // This is a lambda, so each call looks the snackbar's action up again; it stays null
            // until the snackbar shows.
            val claim = { fragment.requireActivity().window.decorView
                .findViewById<TextView>(com.google.android.material.R.id.snackbar_action) }
            idleUntil { claim() != null }
            assertEquals(fragment.getString(R.string.reader_reward_claim), claim()!!.text.toString())
            claim()!!.performClick()
            // The claim's toast names both the reward and the task that earned it.
            val got = "You got 10 coins for \"Read for 1 minute\""
            idleUntil { ShadowToast.getTextOfLatestToast() == got }
            assertEquals(got, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aChapterNotInTheBookOffersToStartOverOrLeave() {
        // Waits until a dialog is showing and returns it as an AlertDialog; each of the three
        // openings below calls it once.
        val gone = { idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog() as AlertDialog }
        openReader(101, 99999).use { controller ->
            // Nothing to show: leaving closes the reader.
            val dialog = gone()
            // Chapter 99999 is not in book 101, so the message names that id.
            assertEquals("Chapter 99999 does not exist", dialog.findViewById<TextView>(android.R.id.message)!!.text)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(controller.get().isFinishing)
        }
        // Clears the dialogs that ShadowDialog remembers, so the next wait cannot return the
        // dialog of the reader that was just closed.
        ShadowDialog.reset()
        openReader(101, 99999).use { controller ->
            // Cancelling it with nothing shown closes the reader too.
            gone().cancel()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(controller.get().isFinishing)
        }
        ShadowDialog.reset()
        openReader(101, 99999).use { controller ->
            // Starting over opens the book's first chapter.
            val fragment = readerOf(controller)
            gone().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // resetPending must also be false, so the checks read the chapter opened by starting
            // over and not a layout left from before.
            idleUntil { fragment.binding.pageView.currentChapter.hasLayout && !fragment.resetPending }
            // 10101 is the first chapter of book 101.
            assertEquals(10101, fragment.currentChapterId)
            assertEquals(false, fragment.resetPending)
        }
    }

    @Test
    fun aLockedChapterIsUnlockedWithTheBalanceOrOffersDownloads() {
        signIn()
        openReader(101, 10103).use { controller ->
            val fragment = readerOf(controller)
            val lock = fragment.requireView().requireViewById<View>(R.id.reader_lock_layout)
            idleUntil { lock.visibility == View.VISIBLE }
            // The price of 15 is below the balance of 120, which is the case where the button
            // offers reader_lock_unlock.
            assertEquals("This chapter costs 15 coins. Your balance: 120 coins",
                lock.requireViewById<TextView>(R.id.reader_lock_text).text.toString())

            // Downloads open the book's download screen from this chapter on.
            lock.requireViewById<View>(R.id.reader_lock_download).performClick()
            // The download click uses a plain start, so it is read with nextStartedActivity and
            // not the for-result queue.
            val download = shadowOf(controller.get()).nextStartedActivity
            assertEquals(ChapterDownloadActivity::class.java.name, download.component!!.className)
            // begin_chapter_id is the locked chapter, so the downloads start from it.
            assertEquals(10103, download.getSerializableExtra("begin_chapter_id"))

            // The balance covers the price: the chapter is unlocked and its whole text shows.
            val unlock = lock.requireViewById<TextView>(R.id.reader_lock_button)
            assertEquals(fragment.getString(R.string.reader_lock_unlock), unlock.text.toString())
            unlock.performClick()
            idleUntil { lock.visibility == View.GONE }
            // The content now starts with the chapter's text and is longer than 40 characters,
            // which the test takes as the whole text.
            assertTrue(fragment.viewModel.currentDetail().content.startsWith("At the border stone"))
            assertTrue(fragment.viewModel.currentDetail().content.length > 40)
        }
    }

    @Test
    fun nobodyIsSentToSignInToUnlock() {
        // There is no signIn here, so the same locked chapter is seen as a guest.
        openReader(101, 10103).use { controller ->
            val fragment = readerOf(controller)
            val lock = fragment.requireView().requireViewById<View>(R.id.reader_lock_layout)
            idleUntil { lock.visibility == View.VISIBLE }
            val button = lock.requireViewById<TextView>(R.id.reader_lock_button)
            // For a guest, the button shows reader_lock_sign_in instead of the unlock text.
            assertEquals(fragment.getString(R.string.reader_lock_sign_in), button.text.toString())
            button.performClick()
            val login = shadowOf(controller.get()).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, login.component!!.className)
            assertEquals("reader", login.getStringExtra("source_page"))
        }
    }
}
