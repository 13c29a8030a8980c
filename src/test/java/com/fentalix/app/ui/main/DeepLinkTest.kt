/*
 * Most tests build MainActivity and follow what it starts. A link given to DeepLinkRouter or the
 * application first produces an intent with the elritix.intent.action.NAVIGATION action. The test
 * feeds that intent back through pause, newIntent and resume, and only then does the main screen
 * start the target screen or show a fragment. Started intents are taken one at a time from the
 * shadow activity's queue, so each check reads the next one. The popup and dialog tests wait for
 * the AreaClickView to hold a BitmapDrawable before touching it at fractions of its size. One test
 * replaces the rule's backend with one seeded from an edited copy of its seed file.
 */
package com.fentalix.app.ui.main

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.navigation.DeepLinkRouter
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.elritix.data.waitUntil
import com.fentalix.app.NorviVanApplication
import com.fentalix.app.R
import com.fentalix.app.ui.activitycenter.ActivityCenterFragment
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.discover.ActPopupDialogFragment
import com.fentalix.app.ui.discover.DiscoverFragment
import com.fentalix.app.ui.exclusive.ExclusiveFragment
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.message.NotificationFragment
import com.fentalix.app.ui.payment.PaymentActivity
import com.fentalix.app.ui.payment.premium.PremiumActivity
import com.fentalix.app.ui.profile.ProfileActivity
import com.fentalix.app.ui.ranking.RankingFragment
import com.fentalix.app.ui.reader.ReaderActivity
import com.fentalix.app.ui.search.SearchActivity
import com.fentalix.app.ui.web.ExternalWebActivity
import com.fentalix.app.view.actiondialog.ActionDialog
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
import org.robolectric.Shadows.shadowOf
import group.deny.app.widgets.AreaClickView
import java.net.URI
import java.nio.file.Files
import java.nio.file.Paths

/**
 * Links through DeepLinkRouter as they reach the app: an attribution link that the application
 * holds until the main screen hands it to the router, whose navigation intent the main screen
 * shows; the routes to their screens; a route that needs a user sends nobody to sign in; the main
 * screen's activity popup with its image from the stand-in, whose tap opens its link; the home
 * page's user-action dialog with its image, one copy while it shows, closed by its close area, whose
 * link the running main screen opens; a main screen made again from its saved state opens no link again.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun linksOpenTheirScreens() {
        signIn()
        val application = RuntimeEnvironment.getApplication() as NorviVanApplication
        // The link is given to the application before any main screen exists. The main screen
        // built next starts the navigation intent for it.
        application.openDeepLink("norvivan://navigator/novel/detail/103", "", false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val navigation = shadowOf(main).nextStartedActivity
        assertEquals("elritix.intent.action.NAVIGATION", navigation.action)
        // Feeding the navigation intent back between pause and resume makes the main screen route
        // it, here to the book detail with id 103.
        controller.pause().newIntent(navigation).resume()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("103", detail.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID))

        val routes = mapOf(
            "norvivan://navigator/novel/read/101/2" to ReaderActivity::class.java,
            "norvivan://navigator/pay" to PaymentActivity::class.java,
            "norvivan://navigator/log/premium" to PremiumActivity::class.java,
            "norvivan://navigator/search" to SearchActivity::class.java,
            "norvivan://navigator/account/info" to ProfileActivity::class.java,
            "https://h5/event/spring.html" to ExternalWebActivity::class.java
        )
        // A route may start the navigation intent or the screen directly. When it is the
        // navigation intent, the test feeds it back once and reads the next start as the screen.
        for ((link, screen) in routes) {
            // openWithSource returns true when the link is routed, and the source passed is mine.
            assertTrue(DeepLinkRouter().openWithSource(main, link, "mine"))
            var started = shadowOf(main).nextStartedActivity
            if (started.action == "elritix.intent.action.NAVIGATION") {
                controller.pause().newIntent(started).resume()
                started = shadowOf(main).nextStartedActivity
            }
            // The link is the assertion message, so a failure names the route that went wrong.
            assertEquals(link, screen.name, started.component!!.className)
        }

        // The same link opens its screen again after back; a channel link opens that channel's page of the discover tab, also from the notifications over the main screen.
        repeat(2) {
            // The pop removes the page left by the previous step, so each pass opens the
            // notifications from the bare main screen.
            main.supportFragmentManager.popBackStackImmediate()
            DeepLinkRouter.open(main, Uri.parse("norvivan://navigator/notification"))
            controller.pause().newIntent(shadowOf(main).nextStartedActivity).resume()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.supportFragmentManager.fragments.any { it is NotificationFragment && it.isResumed })
        }
        DeepLinkRouter.open(main, Uri.parse("norvivan://navigator/channel/2"))
        controller.pause().newIntent(shadowOf(main).nextStartedActivity).resume()
        // Tabs live in the child fragment manager of the fragment tagged main, each under
        // main_tab_ followed by the tab's id.
        val discover = main.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
            .findFragmentByTag("main_tab_${R.id.tab_discover}") as DiscoverFragment
        // The channel page is the ExclusiveFragment whose sourcePage is channel_2, matching the
        // last segment of the link.
        waitUntil { discover.childFragmentManager.fragments.any { it is ExclusiveFragment && it.isResumed && it.sourcePage() == "channel_2" } }

        // The activity centre shows its events from the stand-in on the main screen.
        DeepLinkRouter.open(main, Uri.parse("norvivan://navigator/actcenter"))
        controller.pause().newIntent(shadowOf(main).nextStartedActivity).resume()
        shadowOf(Looper.getMainLooper()).idle()
        val centre = main.supportFragmentManager.fragments.filterIsInstance<ActivityCenterFragment>().single()
        val list = centre.requireView().findViewById<RecyclerView>(R.id.linearRefresh_recyclerView)!!
        // The wait ends only once three events have loaded into the list.
        waitUntil { list.adapter!!.itemCount == 3 }

        // Made again from its saved state with its current intent (the activity centre's), as on a rotation, the main screen shows no link that it already took; a link that arrives after it still opens.
        main.supportFragmentManager.popBackStackImmediate()
        val state = Bundle()
        // saveInstanceState runs before stop and destroy, so the Bundle holds what a rotation
        // keeps.
        controller.pause().saveInstanceState(state).stop().destroy()
        // The relaunch reuses main.intent, the last intent delivered, and setup(state) restores
        // the activity from the Bundle.
        val relaunched = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(state)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, relaunched.get().supportFragmentManager.backStackEntryCount)
        // A new link on the relaunched screen still goes through the navigation intent, which
        // shows that the saved state does not block fresh links.
        DeepLinkRouter.open(relaunched.get(), Uri.parse("norvivan://navigator/notification"))
        relaunched.pause().newIntent(shadowOf(relaunched.get()).nextStartedActivity).resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(relaunched.get().supportFragmentManager.fragments.any { it is NotificationFragment && it.isResumed })
    }

    @Test
    fun theMainScreensPopupShowsItsImage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
        // A lambda, so each call looks the popup up again. It is null until the popup fragment and
        // its view exist.
        val image = { tabs.findFragmentByTag("act_popup")?.view?.findViewById<AreaClickView>(R.id.areaClickView) }
        // A BitmapDrawable on the view means the image has loaded, not only that the popup was
        // added.
        waitUntil { image()?.drawable is BitmapDrawable }
        assertEquals("Ranking week", (tabs.findFragmentByTag("act_popup") as ActPopupDialogFragment).mPopupAct.title)
        // Shown once, the act waits two hours before the next start shows it again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val againTabs = again.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
        // The second main screen gets up to 3000 ms to add a popup. The assertNull that follows is
        // what checks that none appeared.
        idleUntil(3_000) { againTabs.findFragmentByTag("act_popup") != null }
        assertNull(againTabs.findFragmentByTag("act_popup"))
    }

    @Test
    fun aTapOnThePopupOpensItsLink() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tabs = main.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
        val image = { tabs.findFragmentByTag("act_popup")?.view?.findViewById<AreaClickView>(R.id.areaClickView) }
        waitUntil { image()?.drawable is BitmapDrawable }
        // The stand-in's act confirms in [0.1, 0.7, 0.9, 0.95] of the image.
        val view = image()!!
        // A lone ACTION_UP at (0.5, 0.8) of the view's size lands within the bounds quoted above.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.width * 0.5f, view.height * 0.8f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The tap closes the popup and starts the navigation intent for the act's ranking link.
        assertNull(tabs.findFragmentByTag("act_popup"))
        val navigation = shadowOf(main).nextStartedActivity
        assertEquals("norvivan://navigator/ranking?source_page=other&source_book_id=0", navigation.dataString)
        // Feeding the intent back switches to the discover tab and resumes its ranking page.
        controller.pause().newIntent(navigation).resume()
        val discover = tabs.findFragmentByTag("main_tab_${R.id.tab_discover}") as DiscoverFragment
        waitUntil { discover.isVisible && discover.childFragmentManager.fragments.any { it is RankingFragment && it.isResumed } }
    }

    @Test
    fun theHomeDialogShowsItsImageAndClosesOnItsCloseArea() {
        // A home dialog due on each resume (interval 0) shows one copy while it shows, and again once closed.
        standIn.standIn.stop()
        val seed = Files.createTempFile("seed", ".json")
        // Only the interval text changes. The edited copy goes to a temp file so the seed at
        // BackendStandIn.SEED stays as it was.
        Files.writeString(seed, Files.readString(Paths.get(BackendStandIn.SEED)).replace("\"interval\": 86400", "\"interval\": 0"))
        // The port is taken from NetworkConfig.baseUrl, so the app reaches this backend with no
        // change to its settings.
        val everyResume = BackendStandIn(URI.create(NetworkConfig.baseUrl).port, seed).apply { start() }
        // The finally block stops this backend and deletes the temp seed even when an assertion
        // fails.
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            val view = homeDialogImage(main)
            // The two extra resumes each make the dialog due again while the first copy is still
            // up.
            repeat(2) { controller.pause().resume() }
            val copies = { main.supportFragmentManager.fragments.count { it is ActionDialog } }
            // The loop waits up to 3000 ms for a second copy to appear. The next assertion
            // requires that there is still only one.
            idleUntil(3_000) { copies() > 1 }
            assertEquals(1, copies())
            // A tap at (0.9, 0.05) of the view hits the close area. Closing must remove the dialog
            // and start nothing.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.width * 0.9f, view.height * 0.05f, 0))
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(main.supportFragmentManager.findFragmentByTag("ActionDialog"))
            assertNull(shadowOf(main).nextStartedActivity)
            // One more resume after closing must bring the dialog back, and homeDialogImage waits
            // for it.
            controller.pause().resume()
            homeDialogImage(main)
        } finally {
            everyResume.stop()
            Files.delete(seed)
        }
    }

    @Test
    fun theHomeDialogsLinkOpensOnTheRunningMainScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val view = homeDialogImage(main)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.width * 0.5f, view.height * 0.8f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Two navigation intents are fed back in turn. Only after the second does the main screen
        // start the detail for book 101.
        controller.pause().newIntent(shadowOf(main).nextStartedActivity).resume()
        controller.pause().newIntent(shadowOf(main).nextStartedActivity).resume()
        assertEquals("101", shadowOf(main).nextStartedActivity.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID))
    }

    /** The home page's user-action dialog (the seed's new-reader gift) once its image is shown. */
    private fun homeDialogImage(main: MainActivity): AreaClickView {
        // Looked up again on each call under the ActionDialog tag, and null until the dialog's
        // view exists.
        val image = { main.supportFragmentManager.findFragmentByTag("ActionDialog")?.view?.findViewById<AreaClickView>(R.id.areaClickView) }
        waitUntil { image()?.drawable is BitmapDrawable }
        return image()!!
    }

    @Test
    fun aRouteThatNeedsAUserSendsNobodyToSignIn() {
        // Opened from the application context with nobody signed in, the premium route returns
        // false.
        assertFalse(DeepLinkRouter.open(RuntimeEnvironment.getApplication(), Uri.parse("norvivan://navigator/log/premium")))
        val application = RuntimeEnvironment.getApplication() as NorviVanApplication
        application.openDeepLink("norvivan://navigator/pay", "", false)
        // The pay link held by the application makes this main screen start the login screen once,
        // and nothing after it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
