/*
 * Smoke tests of start-up under StandInRule. They check the Application class, that the launcher
 * Activity is MainActivity and shows its main container, and that the push token reaches
 * BackendStandIn.
 */
package com.fentalix.app

import com.elritix.data.StandInRule
import com.elritix.data.waitUntil
import com.fentalix.app.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val standInRule = StandInRule()

    @Test
    fun applicationAndLauncherComeUp() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is NorviVanApplication)
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        // use closes the controller when the block ends, which tears the Activity down after the
        // check.
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup().use { controller ->
            assertTrue(controller.get().findViewById<android.view.View>(R.id.main_container)!!.isShown)
        }
    }

    /** The start registers the push provider and sends its token to the backend (firebase.upload_id). */
    @Test
    fun theStartSendsThePushTokenToTheBackend() {
        // result reads the Task without waiting, so the token task must already be complete when
        // it is read.
        val token = FirebaseMessaging.getInstance().token.result
        // pushId(0) is read again on each pass, because the start sends the token to the server
        // asynchronously.
        waitUntil { standInRule.standIn.pushId(0) == token }
    }
}
