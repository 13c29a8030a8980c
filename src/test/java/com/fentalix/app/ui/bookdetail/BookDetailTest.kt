/*
 * UI tests of BookDetailActivity, each built by Robolectric through the module-level open() under
 * StandInRule and driven with clicks. The page is a recycler list, so texts() first lays it out
 * 1080 by 20000 pixels so that rows below the fold are bound too. idleUntil then pumps the main
 * looper until BackendStandIn's answers show. The local signIn writes a guest session row straight
 * into the user table and waits for the store's user id to turn positive. Dialogs are found by tag
 * in the detail fragment's child fragment manager.
 */
package com.fentalix.app.ui.bookdetail

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.offMain
import com.elritix.data.textsOf
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.index.BookIndexFragment
import com.fentalix.app.ui.comment.CommentActivity
import com.fentalix.app.ui.comment.dialog.CommentReportDialog
import com.fentalix.app.ui.dialog.NormalDialog
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.reader.ReaderActivity
import com.google.android.material.button.MaterialButton
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.UserEntity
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
 * The detail page opened through its intent, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookDetailTest {
    @get:Rule
    val rule = StandInRule()
    private val standIn get() = rule.standIn

    /** The texts of [list] laid out tall enough to hold every row. */
    private fun texts(list: ViewGroup): List<String> {
        // Laying out comes first because a recycler list only creates and binds the rows that fit
        // in its height.
        layOutTall(list)
        return textsOf(list)
    }

    @Test
    fun detailPageShowsTheStandInsBookAndItsComments() {
        // use tears the Activity down when the block ends, even when an assertion fails.
        open("101").use { controller ->
            val activity = controller.get()
            val status = activity.findViewById<StatusLayout>(R.id.detailList_statusLayout)!!
            val list = activity.findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
            // The wait is on a comment's text. After it, the status layout is expected to be in
            // CONTENT.
            idleUntil { "The lamp scenes are lovely." in texts(list) }
            assertEquals(StatusLayout.State.CONTENT, status.state)
            val shown = texts(list)
            assertTrue(shown.toString(), "The Lantern Road" in shown)
            // startsWith because these rows carry more text after the name.
            assertTrue(shown.toString(), shown.any { it.startsWith("Mira Vale") })
            assertTrue(shown.toString(), shown.any { it.startsWith("Catalog · 3 chapters") })
            // take(30) keeps exactly "Waiting for the border chapter", which is 30 characters. The
            // check therefore holds whatever follows, such as the "!" that a later test matches in
            // full.
            assertTrue(shown.toString(), "Waiting for the border chapter" in shown.map { it.take(30) })
            assertTrue(shown.toString(), "The lamp scenes are lovely." in shown)
        }
    }

    @Test
    fun unknownBookShowsTheErrorState() {
        // BackendStandIn does not know book 999.
        open("999").use { controller ->
            val status = controller.get().findViewById<StatusLayout>(R.id.detailList_statusLayout)!!
            // Waiting for any state but LOADING lets the assertion tell ERROR from CONTENT instead
            // of timing out.
            idleUntil { status.state != StatusLayout.State.LOADING }
            assertEquals(StatusLayout.State.ERROR, status.state)
        }
    }

    /** Signs a guest in through user.sns and keeps the session row, as the sign-in does. */
    private fun signIn() {
        val store = RepositoryInjector.store
        offMain {
            // The user.sns call and the DAO write both run in offMain. Only the user's id, nick
            // and token come from the answer; the rest of the row is zeros and blanks.
            val auth = store.network.api.getSnsAuth(mapOf("sns_type" to "guest", "uuid" to "detail-test")).blockingGet()
            store.database.holder.database.getUserDao().saveProgress(UserEntity(auth.user.id, auth.user.nick, "", "", "",
                0, 0L, 0, 0L, 0L, 0, 0, 0, false, false, 0, auth.token, 0L, 0, 0))
        }
        // The store picks the saved row up asynchronously. A positive user id shows that it has.
        idleUntil { store.getUserId() > 0 }
    }

    @Test
    fun writtenReviewIsPostedAndAnEmptyOneRefused() {
        signIn()
        open("103").use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
            idleUntil { "Cosy and funny." in texts(list) }
            // single() fails if no button, or more than one, shows this text.
            val write = views(list).filterIsInstance<MaterialButton>().single { it.text == "Write a review" }
            write.performClick()
            // The detail UI lives in the fragment tagged BookDetailFragment. The edit dialog is
            // its child, so it is looked up in childFragmentManager.
            val fragment = activity.supportFragmentManager.findFragmentByTag("BookDetailFragment") as BookDetailFragment
            idleUntil { fragment.childFragmentManager.findFragmentByTag("CommentEditDialog") != null }
            val dialog = fragment.childFragmentManager.findFragmentByTag("CommentEditDialog") as CommentEditDialog
            val root = dialog.requireView()
            val hint = root.findViewById<TextView>(R.id.scoreEdit_hintView)!!

            // Sending with no text shows the hint instead of posting anything.
            root.findViewById<View>(R.id.scoreEdit_iconView)!!.performClick()
            idleUntil { hint.text.toString() == "The comment is empty" }
            assertEquals("The comment is empty", hint.text.toString())

            // With a score of 4 and some text, the second send posts the review, and the list then
            // shows it.
            root.findViewById<ScoreView>(R.id.scoreView)!!.score = 4
            root.findViewById<TextView>(R.id.inputView)!!.text = "A quiet delight."
            root.findViewById<View>(R.id.scoreEdit_iconView)!!.performClick()
            idleUntil { "A quiet delight." in texts(list) }
            assertTrue(texts(list).toString(), "A quiet delight." in texts(list))
            assertTrue(texts(list).toString(), "Your score: 4 / 4 / 4" in texts(list))
            // The book's score is its reviews' stars: four of five is 8 of 10.
            assertTrue(texts(list).toString(), "Score 8.0 · 2 comments" in texts(list))
            // After posting, the dialog is either being removed or already detached.
            assertTrue(dialog.isRemoving || !dialog.isAdded)
        }
    }

    /**
     * Depth-first over the subtree, parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun commentIsReportedOnceAnIssueIsChosenAndItsWriterBlocked() {
        signIn()
        open("101").use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
            idleUntil { "The lamp scenes are lovely." in texts(list) }
            val fragment = activity.supportFragmentManager.findFragmentByTag("BookDetailFragment") as BookDetailFragment

            // Submitting a report stays off until an issue is chosen.
            views(list).filterIsInstance<TextView>().single { it.text == "Waiting for the border chapter!" }
                .let { (it.parent as View).performClick() }
            // Clicking the comment row, which is the text's parent, opens the highlight popup. Its
            // Report and Block buttons act on that comment.
            val report = views(fragment.highlightHandler!!.popup.contentView).filterIsInstance<MaterialButton>().single { it.text == "Report" }
            report.performClick()
            idleUntil { fragment.childFragmentManager.findFragmentByTag("CommentReportDialog") != null }
            val reportDialog = fragment.childFragmentManager.findFragmentByTag("CommentReportDialog") as CommentReportDialog
            val submit = reportDialog.requireView().findViewById<View>(R.id.submitButton)!!
            // Submit starts disabled and turns on once the spam issue is chosen.
            assertFalse(submit.isEnabled)
            reportDialog.requireView().findViewById<View>(R.id.comment_report_spam)!!.performClick()
            assertTrue(submit.isEnabled)
            submit.performClick()
            // ShadowToast gives only the latest toast, so the wait is on its exact text.
            idleUntil { ShadowToast.getTextOfLatestToast() == "Thanks, your report was sent" }
            assertEquals("Thanks, your report was sent", ShadowToast.getTextOfLatestToast())

            // Block the writer of the first comment: their comment leaves the page.
            views(list).filterIsInstance<TextView>().single { it.text == "The lamp scenes are lovely." }
                .let { (it.parent as View).performClick() }
            // Block asks for confirmation in a NormalDialog before acting.
            views(fragment.highlightHandler!!.popup.contentView).filterIsInstance<MaterialButton>().single { it.text == "Block" }
                .performClick()
            idleUntil { fragment.childFragmentManager.fragments.any { it is NormalDialog } }
            val confirm = fragment.childFragmentManager.fragments.filterIsInstance<NormalDialog>().single()
            // The click on the view with id fourthText confirms, after which the first comment
            // leaves the list.
            confirm.requireView().findViewById<View>(R.id.fourthText)!!.performClick()
            idleUntil { "The lamp scenes are lovely." !in texts(list) }
            assertTrue(texts(list).toString(), "The lamp scenes are lovely." !in texts(list))
            // The other comment stays, so only the blocked writer's comments are removed.
            assertTrue(texts(list).toString(), "Waiting for the border chapter!" in texts(list))
        }
    }

    @Test
    fun bookReportIsSentOnceAnIssueIsChosen() {
        open("101").use { controller ->
            val activity = controller.get()
            val status = activity.findViewById<StatusLayout>(R.id.detailList_statusLayout)!!
            idleUntil { status.state == StatusLayout.State.CONTENT }
            val fragment = activity.supportFragmentManager.findFragmentByTag("BookDetailFragment") as BookDetailFragment
            val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
            // The report item is passed to the fragment's static onToolbarMenuItemClick, the same
            // route a toolbar tap takes.
            BookDetailFragment.onToolbarMenuItemClick(fragment, toolbar.menu.findItem(R.id.detail_report))
            idleUntil { fragment.childFragmentManager.findFragmentByTag("BookReportDialog") != null }
            // requireDialog, because the report views are looked up in the dialog's own window.
            val dialog = (fragment.childFragmentManager.findFragmentByTag("BookReportDialog") as BookReportDialog).requireDialog()

            // Submitting with no issue chosen only shows a toast asking for one. It is checked at
            // once, with no idling.
            dialog.findViewById<View>(R.id.report_submitButton)!!.performClick()
            assertEquals("Please select your issue", ShadowToast.getTextOfLatestToast())

            // Choosing the first reason and then submitting sends the report.
            dialog.findViewById<android.widget.RadioButton>(R.id.bookReport_content1)!!.performClick()
            dialog.findViewById<View>(R.id.report_submitButton)!!.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "Thanks, your report was sent" }
            assertEquals("Thanks, your report was sent", ShadowToast.getTextOfLatestToast())
        }
    }

    /** The detail page of [bookId] once its comments are in, with the page's list. */
    private fun openLoaded(bookId: String, controller: (org.robolectric.android.controller.ActivityController<BookDetailActivity>) -> Unit) =
        open(bookId).use { c ->
            val list = c.get().findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
            // A text starting with "Comments" marks that the page's comments are in.
            idleUntil { texts(list).any { it.startsWith("Comments") } }
            controller(c)
        }

    @Test
    fun catalogOpensTheIndexAndAChapterStartsReading() = openLoaded("101") { controller ->
        val activity = controller.get()
        val list = activity.findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
        // The catalog row's text starts with "Catalog", as in "Catalog · 3 chapters".
        views(list).filterIsInstance<TextView>().single { it.text.startsWith("Catalog") }.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("BookIndexFragment") != null }
        val index = activity.supportFragmentManager.findFragmentByTag("BookIndexFragment") as BookIndexFragment
        // The index loads its chapters asynchronously. Three is the count BackendStandIn gives
        // book 101.
        idleUntil { index.mAdapter.count == 3 }
        assertEquals("Chapter 2: Ash and Oil", index.mAdapter.data[1].title)
        val chapters = index.requireView().findViewById<ListView>(R.id.bookIndex_list)!!
        // Position 1 is the second chapter, whose id 10102 ends the reader's path
        // /novel/read/101/10102.
        chapters.performItemClick(chapters, 1, index.mAdapter.getItemId(1))
        // nextStartedActivity takes the intent Robolectric recorded. The reader itself is not
        // built.
        val reading = shadowOf(activity).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, reading.component!!.className)
        assertEquals("/novel/read/101/10102", reading.data!!.path)
    }

    @Test
    fun commentTitleOpensTheCommentsUnderTheBooksName() = openLoaded("101") { controller ->
        val activity = controller.get()
        val list = activity.findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
        views(list).filterIsInstance<TextView>().single { it.text == "Comments" }.performClick()
        // The click only records an intent for CommentActivity. The test builds that screen from
        // the intent to check its toolbar.
        val comments = shadowOf(activity).nextStartedActivity
        assertEquals(CommentActivity::class.java.name, comments.component!!.className)
        assertEquals("101", comments.getStringExtra("book_id"))
        Robolectric.buildActivity(CommentActivity::class.java, comments).setup().use { screen ->
            val subtitles = { views(screen.get().window.decorView).filterIsInstance<Toolbar>().map { it.subtitle?.toString() } }
            idleUntil { "The Lantern Road" in subtitles() }
            assertTrue(subtitles().toString(), "The Lantern Road" in subtitles())
        }
    }

    @Test
    fun addingToTheLibraryAsksASignedOutUserToSignIn() = openLoaded("102") { controller ->
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("BookDetailFragment") as BookDetailFragment
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        // While signed out, adding to the library starts LoginActivity instead of adding.
        BookDetailFragment.onToolbarMenuItemClick(fragment, toolbar.menu.findItem(R.id.detail_addLib))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        signIn()
        // After signIn, the same click adds the book.
        BookDetailFragment.onToolbarMenuItemClick(fragment, toolbar.menu.findItem(R.id.detail_addLib))
        idleUntil { ShadowToast.getTextOfLatestToast() == "Added to library" }
        assertEquals("Added to library", ShadowToast.getTextOfLatestToast())
        // The loading dialog shown during the add is hidden again once it finishes.
        assertTrue(!fragment.mLoadingDialog.isShowing)
        // The add reached the server: BackendStandIn's shelf for the signed-in user holds exactly
        // book 102.
        assertEquals(listOf(102), standIn.shelfBooks(RepositoryInjector.store.getUserId()))
    }

    @Test
    fun topFansRowOpensTheFanRanking() = openLoaded("101") { controller ->
        val activity = controller.get()
        val list = activity.findViewById<ViewGroup>(R.id.detailList_recyclerView)!!
        idleUntil { "Top fans" in texts(list) }
        assertTrue(texts(list).toString(), "300 gifts" in texts(list))
        // The click goes to the parent of the "Top fans" text, as it does for comment rows.
        views(list).filterIsInstance<TextView>().single { it.text == "Top fans" }.let { (it.parent as View).performClick() }
        // The wait is on the fragment's view, which exists only once the fragment has been
        // created.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("TopFansFragment")?.view != null }
        val ranking = activity.supportFragmentManager.findFragmentByTag("TopFansFragment")!!.requireView()
        val rows = ranking.findViewById<ViewGroup>(R.id.topFans_recyclerView)!!
        idleUntil { texts(rows).any { it.startsWith("#1 Tomas") } }
        val shown = texts(rows)
        // The top three rows each join rank, name and coins in one text. From the fourth row on,
        // rank, name and coins are separate texts.
        assertTrue(shown.toString(), shown.containsAll(listOf("#1 Tomas\n150 coins", "#2 Ines\n80 coins", "#3 Reader\n50 coins")))
        assertTrue(shown.toString(), shown.containsAll(listOf("4", "Ada", "20 coins")))
    }
}

/** Opens the detail page of [bookId] through its intent, as the home feed does. */
internal fun open(bookId: String) = Robolectric.buildActivity(
    BookDetailActivity::class.java,
    BookDetailActivity.intent(RuntimeEnvironment.getApplication(), bookId, "home")
).setup()

/** Lays [list] out tall enough to hold every row. */
internal fun layOutTall(list: ViewGroup) {
    // EXACTLY specs force the list to 1080 by 20000 pixels, so every row that fits in 20000 pixels
    // gets bound.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    // Measuring alone places nothing. layout gives the list its bounds, which is when it places
    // its rows.
    list.layout(0, 0, 1080, 20000)
}
