/*
 * Sets AuthManager.answer so that a sign-in button click yields a result the test chose, with no
 * real provider involved. The first test reaches the login screen through
 * ProfileFragment.requireLogin. It builds LoginActivity from the very intent the gate started and
 * then checks the session with a user info request to the rule's backend. The second test opens
 * LoginActivity directly through openLogin, with a source_page extra, and checks that the screen
 * stays usable.
 */
package com.fentalix.app.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.fentalix.app.R
import com.fentalix.app.ui.profile.ProfileActivity
import com.fentalix.app.ui.profile.ProfileFragment
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthResult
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

/**
 * Signing in on the login screen, opened by the intent that a screen's login gate sends: a LINE sign-in
 * that succeeds signs the user in with the stand-in backend; a cancelled one leaves nobody signed in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val standIn = StandInRule()

    private fun openLogin() = Robolectric.buildActivity(LoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("source_page", "reader")).setup().get()

    @Test
    fun lineSignInLogsInThroughTheStandIn() {
        // answer receives the provider and returns a success built from that same value with a
        // fixed id, token and name. Any provider that is clicked therefore signs in as this one
        // account.
        AuthManager.answer = { AuthResult.Success(it, "line-42", "line-token", "Ann", "") }
        // While nobody is signed in, a screen's login gate opens the login screen and holds its action.
        val host = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        var ran = false
        // While signed out, the gate only starts the login screen for a result, so the block does
        // not run and ran stays false.
        screen.requireLogin(100, "reader") { ran = true }
        assertFalse(ran)
        // The intent the gate sent is reused below, so the login screen sees exactly what the gate
        // put in it.
        val gate = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, gate.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java, gate).setup().get()
        activity.findViewById<View>(R.id.lineLogin)!!.performClick()
        // idleUntil keeps running the main looper until the screen is finishing and a user is
        // signed in. The sign-in goes to the backend, so a single idle is not enough.
        idleUntil { activity.isFinishing && RepositoryInjector.isLoggedIn() }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The session's token goes with later requests: user.info answers the signed-in user.
        val user = RepositoryInjector.store.network.api.getUserInfo().blockingGet()
        assertEquals(RepositoryInjector.userId, user.id)
        assertEquals(user.nick, RepositoryInjector.store.userInfo!!.nick)
        // A new account takes the name that its sign-in gave.
        assertEquals("Ann", user.nick)
        // Signed in, the gate runs the action.
        screen.requireLogin(100, "reader") { ran = true }
        assertTrue(ran)
    }

    @Test
    fun cancelledSignInLeavesNobodySignedIn() {
        val activity = openLogin()
        activity.findViewById<View>(R.id.googleLogin)!!.performClick()
        // One idle lets the click's outcome arrive. Afterwards the screen must still be open,
        // nobody signed in, the progress view hidden and the button enabled.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertFalse(RepositoryInjector.isLoggedIn())
        assertFalse(activity.findViewById<View>(R.id.loginProgress)!!.isShown)
        assertTrue(activity.findViewById<View>(R.id.googleLogin)!!.isEnabled)
    }
}
