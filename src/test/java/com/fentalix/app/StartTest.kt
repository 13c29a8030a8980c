package com.fentalix.app

import com.fentalix.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationAndLauncherComeUp() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is NorviVanApplication)
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup().use { controller ->
            assertTrue(controller.get().findViewById<android.view.View>(R.id.main_container)!!.isShown)
        }
    }
}
