package com.fentalix.app.ui.reader

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elritix.data.signIn
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.fentalix.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The reader's further actions, from the intent that opens the reader on a book of the backend
 * stand-in: reporting a problem in the chapter, claiming the reward of the time read, opening a
 * chapter that is not in the book.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderMoreTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun open(bookId: Int, chapterId: Int) = Robolectric.buildActivity(
        ReaderActivity::class.java,
        ReaderActivity.intent(RuntimeEnvironment.getApplication(), bookId, chapterId)
    ).setup()

    @Test
    fun aChapterProblemIsReported() {
        val standIn = BackendStandIn.at(NetworkConfig.baseUrl)
        standIn.start()
        try {
            open(101, 10101).use { controller ->
                val fragment = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as ReaderFragment
                idleUntil { fragment.binding.pageView.currentChapter.hasLayout }

                // The menu's report entry asks what is wrong; sending with no choice only asks again.
                fragment.binding.actionText.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val dialog = fragment.childFragmentManager.findFragmentByTag("IssueReportDialog") as IssueReportDialog
                dialog.binding.sendButton.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(fragment.getString(R.string.issue_reports_tip), ShadowToast.getTextOfLatestToast())
                assertEquals(true, dialog.isAdded)

                // With a choice, the report reaches the stand-in, which thanks for it.
                dialog.requireView().requireViewById<View>(R.id.issue_report_typo).performClick()
                dialog.binding.inputText.setText("A word is doubled")
                dialog.binding.sendButton.performClick()
                idleUntil { ShadowToast.getTextOfLatestToast() == "Thanks, the problem was reported" }
                assertEquals("Thanks, the problem was reported", ShadowToast.getTextOfLatestToast())
            }
        } finally {
            standIn.stop()
        }
    }

    private fun reader(controller: org.robolectric.android.controller.ActivityController<ReaderActivity>) =
        controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as ReaderFragment

    @Test
    fun aMinuteReadEarnsARewardThatIsClaimed() {
        val standIn = BackendStandIn.at(NetworkConfig.baseUrl)
        standIn.start()
        try {
            signIn()
            open(101, 10101).use { controller ->
                val fragment = reader(controller)
                idleUntil { fragment.binding.pageView.currentChapter.hasLayout }

                // A minute read, then the reader is left: the time reaches the stand-in, whose
                // one-minute task waits to be claimed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
                controller.pause()
                val claim = { fragment.requireActivity().window.decorView
                    .findViewById<TextView>(com.google.android.material.R.id.snackbar_action) }
                idleUntil { claim() != null }
                assertEquals(fragment.getString(R.string.reader_reward_claim), claim()!!.text.toString())
                claim()!!.performClick()
                val got = "You got 10 coins for \"Read for 1 minute\""
                idleUntil { ShadowToast.getTextOfLatestToast() == got }
                assertEquals(got, ShadowToast.getTextOfLatestToast())
            }
        } finally {
            standIn.stop()
        }
    }

    @Test
    fun aChapterNotInTheBookOffersToStartOverOrLeave() {
        val standIn = BackendStandIn.at(NetworkConfig.baseUrl)
        standIn.start()
        try {
            val gone = { idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                ShadowDialog.getLatestDialog() as AlertDialog }
            open(101, 99999).use { controller ->
                // Nothing to show: leaving closes the reader.
                val dialog = gone()
                assertEquals("Chapter 99999 does not exist", dialog.findViewById<TextView>(android.R.id.message)!!.text)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(controller.get().isFinishing)
            }
            ShadowDialog.reset()
            open(101, 99999).use { controller ->
                // Starting over opens the book's first chapter.
                val fragment = reader(controller)
                gone().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idleUntil { fragment.binding.pageView.currentChapter.hasLayout && !fragment.resetPending }
                assertEquals(10101, fragment.currentChapterId)
                assertEquals(false, fragment.resetPending)
            }
        } finally {
            standIn.stop()
        }
    }
}
