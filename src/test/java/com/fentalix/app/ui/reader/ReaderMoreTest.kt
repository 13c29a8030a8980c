package com.fentalix.app.ui.reader

import android.os.Looper
import android.view.View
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
 * stand-in: reporting a problem in the chapter.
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
}
