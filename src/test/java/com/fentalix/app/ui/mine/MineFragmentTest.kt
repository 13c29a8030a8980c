package com.fentalix.app.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.elritix.data.textsOf
import com.fentalix.app.R
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Mine tab as a user opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * commitNow creates the fragment's view before returning, so requireView can be called at
     * once. The fragment is laid over android.R.id.content on top of the main screen.
     */
    private fun openMine(controller: ActivityController<MainActivity>): View {
        val fragment = MineFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun mineShowsTheUserBalanceAndMenuAndAnEntryOpensItsPage() {
        signIn()
        // use closes the controller at the end of the block, also when an assertion fails.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val mine = openMine(controller)
            val menu = mine.findViewById<RecyclerView>(R.id.profile_recyclerView)!!
            val vouchers = mine.findViewById<TextView>(R.id.textView7)!!
            // The menu rows and the voucher count can fill at different times, so the wait covers
            // both.
            idleUntil { menu.childCount == 4 && vouchers.text.toString() == "2" }
            assertEquals("Reader", mine.findViewById<TextView>(R.id.profileHeader2_nameText)!!.text.toString())
            assertEquals("120", mine.findViewById<TextView>(R.id.textView5)!!.text.toString())
            assertEquals("30", mine.findViewById<TextView>(R.id.textView6)!!.text.toString())
            assertEquals("2", vouchers.text.toString())
            // The second row shows its title and a count, 30 for this user, the same value as
            // textView6.
            assertEquals(listOf("Premium records", "30"), textsOf(menu.getChildAt(1)))

            menu.getChildAt(1).performClick()
            val opened = shadowOf(controller.get()).nextStartedActivity
            assertEquals("elritix.intent.action.NAVIGATION", opened.action)
            // The row opens by route, with the navigation action and the path /log/premium, and
            // not by class.
            assertEquals("/log/premium", opened.data!!.path)
            // The route carries source_page=mine as a query parameter.
            assertEquals("mine", opened.data!!.getQueryParameter("source_page"))
        }
    }

    @Test
    fun nobodyIsAskedToSignInAndGetsNoLoginOnlyPage() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val mine = openMine(controller)
            val menu = mine.findViewById<RecyclerView>(R.id.profile_recyclerView)!!
            idleUntil { menu.childCount == 4 }
            // For nobody the count beside "Premium records" is empty rather than "0".
            assertEquals(listOf("Premium records", ""), textsOf(menu.getChildAt(1)))
            assertEquals("0", mine.findViewById<TextView>(R.id.textView5)!!.text.toString())

            // The top-up records need a user: the router refuses them to nobody.
            menu.getChildAt(0).performClick()
            assertEquals(null, shadowOf(controller.get()).nextStartedActivity)

            // With no user the header shows the sign-in prompt, and tapping its included view
            // opens LoginActivity.
            val name = mine.findViewById<TextView>(R.id.profileHeader2_nameText)!!
            assertEquals(controller.get().getString(R.string.mine_sign_in), name.text.toString())
            mine.findViewById<View>(R.id.profile_includedView)!!.performClick()
            val opened = shadowOf(controller.get()).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, opened.component!!.className)
        }
    }
}
