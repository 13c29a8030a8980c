/*
 * Walks BindEmailOrForgotPwdActivity through its three steps on one screen: the e-mail entry, then
 * the PIN, then the password. Each step is a view whose visibility the test follows. The local
 * idleUntil moves the main looper's clock in 100 ms steps so the slides between steps can finish.
 * The PIN is read back from sentCode on StandInRule, keyed by purpose and address; the same lookup
 * shows that a malformed address was sent nothing.
 */
package com.fentalix.app.ui.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.elritix.data.StandInRule
import com.elritix.data.signIn
import com.fentalix.app.R
import com.fentalix.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import com.fentalix.app.ui.settings.email.view.SquarePinField
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Binding an e-mail to the account (issue 18) as a user does, with the PIN the stand-in sends. */
@RunWith(RobolectricTestRunner::class)
class BindEmailTest {
    @get:Rule
    val rule = StandInRule()
    private val standIn get() = rule.standIn

    /** Runs the main looper, its clock moving on so that the steps' slides run, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Ten seconds of wall-clock time bound the loop; the short sleep gives background threads
        // time to post their replies to the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // A last 500 ms of looper time runs the rest of any slide that started just as done()
        // turned true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun anEmailIsBoundWithTheCodeThatWasSentToIt() {
        signIn()
        Robolectric.buildActivity(BindEmailOrForgotPwdActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.emailInput_emailText)!!.setText("reader@example.org")
            activity.findViewById<View>(R.id.emailInput_contentLayout)!!.performClick()
            // The app has the answer once it says so; the stand-in keeps the code a moment before.
            val sent = activity.getString(R.string.email_code_sent, "reader@example.org")
            idleUntil { ShadowToast.getTextOfLatestToast() == sent }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bindEmail_verifyCode)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.bindEmail_inputEmail)!!.visibility)

            // Setting the whole code on the pin field is what submits it; the next wait is for the
            // password step to show.
            activity.findViewById<SquarePinField>(R.id.pinField)!!.setText(standIn.sentCode("bind", "reader@example.org"))
            idleUntil { activity.findViewById<View>(R.id.bindEmail_setPwd)!!.visibility == View.VISIBLE }
            activity.findViewById<EditText>(R.id.emailPassword_input)!!.setText("secret123")
            activity.findViewById<View>(R.id.emailPassword_container)!!.performClick()
            idleUntil { activity.isFinishing }
            assertTrue(activity.isFinishing)
            assertEquals(activity.getString(R.string.email_bound, "reader@example.org"), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aMalformedEmailIsRefused() {
        signIn()
        Robolectric.buildActivity(BindEmailOrForgotPwdActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.findViewById<EditText>(R.id.emailInput_emailText)!!.setText("reader@")
            activity.findViewById<View>(R.id.emailInput_contentLayout)!!.performClick()
            // One second of looper time is enough here, as the address is refused without a
            // request: sentCode stays null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(activity.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast())
            assertNull(standIn.sentCode("bind", "reader@"))
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bindEmail_inputEmail)!!.visibility)
            assertFalse(activity.isFinishing)
        }
    }
}
