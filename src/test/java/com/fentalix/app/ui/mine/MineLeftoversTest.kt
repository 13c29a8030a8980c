package com.fentalix.app.ui.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.fentalix.app.R
import com.fentalix.app.ui.activitycenter.ActivityCenterFragment
import com.fentalix.app.ui.feedback.detail.FeedBackDetailActivity
import com.fentalix.app.ui.feedback.preview.PreviewActivity
import com.fentalix.app.ui.feedback.submit.SubmitFeedBackActivity
import com.fentalix.app.ui.feedback.user.UserFeedBackActivity
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.main.MainActivity
import com.fentalix.app.ui.web.ExternalWebActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The mine page's other screens (issue 19) as a user reaches them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineLeftoversTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * commitNow attaches the fragment and its view at once. The fragment comes back with its own
     * type, so a caller can use it directly.
     */
    private fun <F : Fragment> open(controller: ActivityController<MainActivity>, fragment: F): F {
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun ratingDialogSendsNobodyToSignInAndCloses() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val dialog = RatingDialogFragment()
            // show only commits the transaction, and idling the main looper creates the dialog and
            // its view.
            dialog.show(controller.get().supportFragmentManager, "rating")
            shadowOf(Looper.getMainLooper()).idle()
            val view = dialog.requireView()
            // With nobody signed in, this tap sends the user to LoginActivity.
            view.findViewById<View>(R.id.imageText2_subtitleText)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
            // The dialog is dismissed as it sends the user on, so its tag no longer finds it.
            assertNull(controller.get().supportFragmentManager.findFragmentByTag("rating"))
        }
    }

    @Test
    fun activityCenterListsTheEventsAndOneOpensItsPageInTheWebScreen() {
        // use returns the block's last value, the intent started by the tapped running event, so
        // web keeps it after the MainActivity is closed.
        val web = Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val list = open(controller, ActivityCenterFragment()).requireView()
                .findViewById<RecyclerView>(R.id.linearRefresh_recyclerView)!!
            // Waits for at least three fetched events and for some rows to be laid out.
            idleUntil { list.adapter!!.itemCount >= 3 && list.childCount > 0 }
            assertEquals("Spring reading festival", list.getChildAt(0).findViewById<TextView>(R.id.activityCenter_nameText)!!.text)
            // Row 2 may lie below the visible area, and its view holder stays null until scrolling
            // lays it out.
            list.scrollToPosition(2)
            idleUntil { list.findViewHolderForAdapterPosition(2) != null }
            val ended = list.findViewHolderForAdapterPosition(2)!!.itemView
            // Row 2 is an ended event, marked by its visible ended label.
            assertEquals(View.VISIBLE, ended.findViewById<View>(R.id.activityCenter_endedText)!!.visibility)

            // An ended event is refused with a message; a running one opens its page.
            ended.performClick()
            // The refusal is a toast only, and no screen is started.
            assertEquals(controller.get().getString(R.string.activity_center_expired), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(controller.get()).nextStartedActivity)
            list.scrollToPosition(0)
            idleUntil { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Not asserted here: this intent is the block's value and is checked after the block.
            shadowOf(controller.get()).nextStartedActivity
        }
        assertEquals(ExternalWebActivity::class.java.name, web.component!!.className)
        // The intent is replayed so ExternalWebActivity loads the event page into its WebView.
        Robolectric.buildActivity(ExternalWebActivity::class.java, web).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val page = controller.get().findViewById<WebView>(R.id.webView)!!
            // The shadow records the last URL given to the WebView. The asserts use that URL as
            // their failure message.
            val url = shadowOf(page).lastLoadedUrl
            assertTrue(url, url.startsWith("https://h5.reader.example/v1/event/spring.html"))
            // The web screen adds the source page to the event's link.
            assertTrue(url, url.contains("source_page=event_center"))
        }
    }

    @Test
    fun feedbackWithAPhotoReachesTheServerAndTheThreadShowsTheReply() {
        // Feedback belongs to the signed-in user, whose list later reads it back.
        signIn()
        Robolectric.buildActivity(SubmitFeedBackActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // searchPage2_searchInput takes the feedback's text, which the list later shows as the
            // content.
            activity.findViewById<EditText>(R.id.searchPage2_searchInput)!!.setText("The chapter list does not load")
            val labels = activity.findViewById<RecyclerView>(R.id.resultList)!!
            // The second label picks the class that the list later shows as "Payment".
            labels.getChildAt(1).performClick()
            // The photo entry starts a content picker and waits for its result.
            activity.findViewById<View>(R.id.searchPage2_emptyText)!!.performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // A temp file of three bytes serves as the photo, since only its URI goes back to the
            // screen.
            val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // receiveResult delivers the picker's answer as if the user had chosen the file.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            assertEquals("1/3 photos", activity.findViewById<TextView>(R.id.statusText)!!.text.toString())
            activity.findViewById<View>(R.id.footerText)!!.performClick()
            idleUntil { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
        // The sent thread's intent is needed after the block, but use returns only one value, so
        // it is kept in this variable.
        lateinit var sentThread: Intent
        val detail = Robolectric.buildActivity(UserFeedBackActivity::class.java).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerPage_recyclerView)!!
            idleUntil { list.adapter!!.itemCount >= 2 && list.childCount >= 2 }
            // Newest first: the feedback just sent, in its class, with its photo; then the seed's answered one.
            val sent = list.getChildAt(0)
            assertEquals("The chapter list does not load", sent.findViewById<TextView>(R.id.feedback_contentText)!!.text.toString())
            assertEquals("Payment", sent.findViewById<TextView>(R.id.feedback_typeText)!!.text.toString())
            assertEquals("1 photos", sent.findViewById<TextView>(R.id.feedback_imagesText)!!.text.toString())
            // The older entry shows one reply.
            assertEquals("1 reply", list.getChildAt(1).findViewById<TextView>(R.id.feedback_replyText)!!.text.toString())
            list.getChildAt(0).performClick()
            sentThread = shadowOf(controller.get()).nextStartedActivity
            list.getChildAt(1).performClick()
            // This is the block's value: the answered entry's intent becomes detail.
            shadowOf(controller.get()).nextStartedActivity
        }
        assertEquals(FeedBackDetailActivity::class.java.name, detail.component!!.className)
        // The thread is chosen by the int extra feed_id, 501 for the answered entry.
        assertEquals(501, detail.getIntExtra("feed_id", 0))
        Robolectric.buildActivity(FeedBackDetailActivity::class.java, detail).setup().use { controller ->
            val thread = controller.get().findViewById<RecyclerView>(R.id.recyclerPage_recyclerView)!!
            // The answered thread holds one reply.
            idleUntil { thread.childCount == 1 }
            assertEquals("The coins have been added to your account.",
                thread.getChildAt(0).findViewById<TextView>(R.id.feedback_replyText)!!.text.toString())
        }
        // In the thread just sent, a tap on the message's photos shows them in the preview.
        Robolectric.buildActivity(FeedBackDetailActivity::class.java, sentThread).setup().use { controller ->
            val thread = controller.get().findViewById<RecyclerView>(R.id.recyclerPage_recyclerView)!!
            // The thread just sent holds only its message.
            idleUntil { thread.childCount == 1 }
            thread.getChildAt(0).findViewById<View>(R.id.feedback_imagesText)!!.performClick()
            val preview = shadowOf(controller.get()).nextStartedActivity
            assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
            // The preview gets one thumbnail, the photo attached above.
            assertEquals(1, preview.getStringArrayExtra(PreviewActivity.Launcher.INTENT_KEY_THUMBS)!!.size)
        }
    }

    @Test
    fun emptyFeedbackIsRefused() {
        signIn()
        Robolectric.buildActivity(SubmitFeedBackActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // Submits with no text entered.
            activity.findViewById<View>(R.id.footerText)!!.performClick()
            assertEquals(activity.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast())
            assertTrue(!activity.isFinishing)
        }
    }
}
