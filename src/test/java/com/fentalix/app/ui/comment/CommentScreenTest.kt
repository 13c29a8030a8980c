/*
 * Checks the comment screen's list and row actions against the rule's server by opening
 * CommentActivity with a book id and reading the CommentFragment it hosts. Each test signs in,
 * opens a screen and acts through the like button or a row's more-button popup. It then waits with
 * idleUntil for the adapter data to change, and often opens a second screen to show that the
 * server kept the change. Dialogs opened by an action are found by tag in the fragment's child
 * fragment manager. The comment database is closed after every test.
 */
package com.fentalix.app.ui.comment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.fentalix.app.R
import com.fentalix.app.ui.comment.dialog.CommentReportDialog
import com.fentalix.app.ui.dialog.NormalDialog
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.app.widgets.StatusLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The comment screen as its intent opens it for a book of the stand-in: its comments are listed,
 * a like counts and stays after a reload, one's own comment is deleted, another's is reported or
 * its author blocked, a report without a reason is not sent, and a request that fails shows the
 * error state.
 */
@RunWith(RobolectricTestRunner::class)
class CommentScreenTest {
    @get:Rule
    val rule = StandInRule()

    @After
    fun closeCommentStore() {
        val database = RepositoryInjector.commentStore.database.database
        // An open still running on another thread finishes first: closing during it deadlocks Room.
        database.openHelper.writableDatabase
        database.close()
    }

    @Test
    fun listsTheBooksCommentsAndLikesOne() {
        signIn()
        val screen = open("101")
        val list = screen.view!!.findViewById<RecyclerView>(R.id.toolbarList2_recyclerView)!!
        assertEquals(listOf("Waiting for the border chapter!", "The lamp scenes are lovely."), contents(screen))

        // The like goes on the first row: its count turns to 1 and its view is marked selected
        // once the request comes back.
        like(list).performClick()
        idleUntil { like(list).text == "1" && like(list).isSelected }
        assertTrue(like(list).isSelected)

        // A second screen loads again from the server, so a vote that shows there was stored and
        // not only drawn.
        val again = open("101")
        assertTrue(again.adapter.data[0].isVoted)
        assertEquals(1, again.adapter.data[0].voteNum)
    }

    @Test
    fun deletesOwnComment() {
        signIn()
        val screen = open("102")
        assertEquals(listOf("Salt in the circuits, love it.", "That first line hooked me."), contents(screen))
        // On a comment by the signed-in user the popup's action reads Delete; on another user's
        // comment it reads Block, as the block test shows.
        val delete = popup(screen, 0, R.id.comment_action)
        assertEquals("Delete", delete.text)
        delete.performClick()
        // The delete asks for confirmation in a NormalDialog tagged DetailDeleteCommentDialog.
        confirm(screen, "DetailDeleteCommentDialog")
        idleUntil { screen.adapter.data.size == 1 }
        assertEquals(listOf("That first line hooked me."), contents(screen))
        assertEquals("Comment deleted", ShadowToast.getTextOfLatestToast())
        // The stand-in deleted it: a reload lists it no more.
        assertEquals(listOf("That first line hooked me."), contents(open("102")))
    }

    @Test
    fun reportsAComment() {
        signIn()
        val screen = open("101")
        val dialog = reportDialog(screen, 0)
        // A reason has to be picked before submit, as the test without one shows.
        dialog.requireView().findViewById<View>(R.id.comment_report_spam)!!.performClick()
        dialog.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Thanks, your report was sent" }
        assertEquals("Thanks, your report was sent", ShadowToast.getTextOfLatestToast())
        // The stand-in has the report: the same user's next one is refused as already sent.
        assertFalse(RepositoryInjector.getCommentRepository().reportComment(2, 1).blockingGet().data.status)
    }

    @Test
    fun blocksAnotherUser() {
        // Another reader comments twice: blocking them takes both of their comments off the list.
        signIn("reader-9")
        // Two comments from reader-9 make four on book 101, together with the two already there.
        repeat(2) { RepositoryInjector.getCommentRepository().sendComments(101, "Comment $it", 5, 0, 0).blockingGet() }
        signIn()
        val screen = open("101")
        assertEquals(4, screen.adapter.data.size)
        // Row 0 holds one of reader-9's comments, since its popup offers Block rather than Delete.
        val block = popup(screen, 0, R.id.comment_action)
        assertEquals("Block", block.text)
        block.performClick()
        // This confirmation dialog is added without a tag, hence null.
        confirm(screen, null)
        idleUntil { screen.adapter.data.size == 2 }
        assertEquals(listOf("Waiting for the border chapter!", "The lamp scenes are lovely."), contents(screen))
        // The stand-in no longer lists the blocked user's comments to this user.
        assertEquals(listOf("Waiting for the border chapter!", "The lamp scenes are lovely."), contents(open("101")))
    }

    @Test
    fun reportWithoutReasonIsNotSent() {
        signIn()
        val screen = open("101")
        val dialog = reportDialog(screen, 0)
        val submit = dialog.requireView().findViewById<View>(R.id.submitButton)!!
        // With no reason chosen, submit is disabled; the click that follows checks that nothing is
        // sent even so.
        assertFalse(submit.isEnabled)
        submit.performClick()
        idleUntil { !dialog.isAdded }
        assertNull(ShadowToast.getLatestToast())
        // Nothing reached the stand-in: this user's first report of the comment is taken.
        assertTrue(RepositoryInjector.getCommentRepository().reportComment(2, 1).blockingGet().data.status)
    }

    @Test
    fun failedRequestShowsTheErrorState() {
        // The stand-in has stopped, so the list request is refused.
        rule.standIn.stop()
        // listed is false because the list never fills here, so a wait for rows could not succeed.
        val screen = open("101", listed = false)
        val status = screen.view!!.findViewById<StatusLayout>(R.id.toolbarList2_statusLayout)!!
        idleUntil { status.state == StatusLayout.State.ERROR }
        assertEquals(StatusLayout.State.ERROR, status.state)
        assertTrue(screen.adapter.data.isEmpty())
    }

    /** Opens the comment screen of [bookId] by its intent and, when [listed], waits for its comments. */
    private fun open(bookId: String, listed: Boolean = true): CommentFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java).putExtra("book_id", bookId)
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        // The fragment is hosted straight in the content container, so it is found under
        // android.R.id.content.
        val screen = activity.supportFragmentManager.findFragmentById(android.R.id.content) as CommentFragment
        if (listed) idleUntil { screen.adapter.data.isNotEmpty() }
        return screen
    }

    private fun contents(screen: CommentFragment) = screen.adapter.data.map { it.commentContent }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !! fails
     * at once rather than later.
     */
    private fun row(screen: CommentFragment, position: Int): View =
        screen.view!!.findViewById<RecyclerView>(R.id.toolbarList2_recyclerView)!!
            .findViewHolderForAdapterPosition(position)!!.itemView

    private fun like(list: RecyclerView): TextView =
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.comment_like)!!

    /** Taps the more button of the row at [position] and hands back the popup's view [id]. */
    private fun popup(screen: CommentFragment, position: Int, id: Int): TextView {
        row(screen, position).findViewById<View>(R.id.comment_more)!!.performClick()
        // The popup's views are looked up in highlightHandler's contentView, not under the row.
        return screen.highlightHandler!!.contentView.findViewById<TextView>(id)!!
    }

    private fun reportDialog(screen: CommentFragment, position: Int): CommentReportDialog {
        popup(screen, position, R.id.comment_report).performClick()
        // The dialog appears only after the click has been handled, so it is looked up once the
        // wait sees it.
        idleUntil { screen.childFragmentManager.findFragmentByTag("CommentReportDialog") != null }
        return screen.childFragmentManager.findFragmentByTag("CommentReportDialog") as CommentReportDialog
    }

    /** Confirms the NormalDialog that the row's action opened (under [tag]). */
    private fun confirm(screen: CommentFragment, tag: String?) {
        // The wait needs at least one NormalDialog with the tag, and single then fails unless
        // there is exactly one.
        idleUntil { screen.childFragmentManager.fragments.any { it is NormalDialog && it.tag == tag } }
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<NormalDialog>().single { it.tag == tag }
        // The dialog's fourthText view is the one clicked to confirm the action.
        dialog.requireView().findViewById<View>(R.id.fourthText)!!.performClick()
    }
}
