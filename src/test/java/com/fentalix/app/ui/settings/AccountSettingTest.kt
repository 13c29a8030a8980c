/*
 * Every test signs in within start() before any activity is built, so the settings screen shows
 * the linked accounts of a signed-in user. Setting AuthManager.answer decides the AuthResult the
 * app's sign-in gets, so a link completes without any outside sign-in. confirm() accepts each
 * confirmation by clicking the title view of the latest dialog. switchThree follows the Google
 * account and switchFour the LINE one; after unlinking, the repository's linkedAccounts shows what
 * the backend kept.
 */
package com.fentalix.app.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.fentalix.app.R
import com.fentalix.app.ui.settings.account.AccountSettingActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account settings of the seed's user (signed in with its Google account), opened by their
 * intent: a LINE account is linked through its sign-in, the Google one unlinked after the
 * confirmation, and log out signs the user out; the only linked account of a new user, listed by
 * its sign-in's name, is not unlinked.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingTest {
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun start() {
        signIn()
    }

    private fun confirm() {
        // Only the latest dialog is used, so the confirmation must already be shown and the main
        // looper idled, or an older dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleDetail_titleText)!!.performClick()
    }

    @Test
    fun linkUnlinkAndLogOut() {
        val activity = Robolectric.buildActivity(AccountSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity::class.java)).setup().get()
        val google = activity.findViewById<SwitchCompat>(R.id.switchThree)!!
        val line = activity.findViewById<SwitchCompat>(R.id.switchFour)!!
        idleUntil { google.isChecked }
        assertFalse(line.isChecked)
        // The seed's account, which has no name, is listed by its sign-in's.
        assertEquals("Reader", activity.findViewById<TextView>(R.id.titleFour)!!.text.toString())

        // The answer receives what the app passes in and hands it back as the result's first
        // value, followed by fixed values; titleFive is later expected to show the name among
        // them.
        AuthManager.answer = { AuthResult.Success(it, "line-55", "line-token", "Ann on LINE", "") }
        activity.findViewById<View>(R.id.settings_layoutFour)!!.performClick()
        idleUntil { line.isChecked }
        assertEquals("Ann on LINE", activity.findViewById<TextView>(R.id.titleFive)!!.text.toString())

        activity.findViewById<View>(R.id.settings_layoutThree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirm()
        idleUntil { !google.isChecked }
        assertEquals(listOf("line"), RepositoryInjector.getAuthRepository().linkedAccounts().blockingGet().map { it.site })

        activity.findViewById<View>(R.id.titleTwo)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirm()
        // One wait covers both effects of logging out, finishing the activity and ending the
        // session, since either may come first.
        idleUntil { activity.isFinishing && !RepositoryInjector.isLoggedIn() }
        assertTrue(activity.isFinishing)
        assertFalse(RepositoryInjector.isLoggedIn())
    }

    @Test
    fun theOnlyLinkedAccountIsNotUnlinked() {
        // An account that a sign-in created is listed by the sign-in's name.
        signIn("heron-google-wren")
        val activity = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        val google = activity.findViewById<SwitchCompat>(R.id.switchThree)!!
        idleUntil { google.isChecked }
        assertEquals("Reader", activity.findViewById<TextView>(R.id.titleFour)!!.text.toString())
        activity.findViewById<View>(R.id.settings_layoutThree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirm()
        // The wait is for any toast; its text is compared after, so an unexpected message fails
        // the assertion instead of timing out.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("The only account that signs you in cannot be unlinked", ShadowToast.getTextOfLatestToast())
        assertTrue(google.isChecked)
    }
}
