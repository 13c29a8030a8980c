/*
 * Drives the nickname screen in Robolectric against the backend of StandInRule, with a user signed
 * in before every test. Each test builds the activity from its own intent, types into the
 * search-bar input and clicks the title text, which is what submits. A saved nickname is checked
 * in three places: the activity finishing, the store's user info and the backend's answer to
 * getUserInfo.
 */
package com.fentalix.app.ui.profile

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.fentalix.app.R
import com.fentalix.app.ui.profile.nickname.NickNameActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The nickname screen of a signed-in user, opened by its intent: a new nickname is saved by the
 * stand-in and becomes the user's; an empty one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class NickNameTest {
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun start() {
        signIn("reader-7")
    }

    private fun openNickName() = Robolectric.buildActivity(NickNameActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NickNameActivity::class.java)).setup().get()

    @Test
    fun newNicknameIsSavedAndBecomesTheUsers() {
        val activity = openNickName()
        val input = activity.findViewById<EditText>(R.id.searchBar_searchInput)!!
        // The input opens already filled with the current nickname from the store.
        assertEquals(RepositoryInjector.store.userInfo!!.nick, input.text.toString())
        // Surrounding spaces are dropped: "  Lamplighter " is expected to be saved as
        // "Lamplighter".
        input.setText("  Lamplighter ")
        activity.findViewById<TextView>(R.id.searchBar_titleText)!!.performClick()

        idleUntil { activity.isFinishing && RepositoryInjector.store.userInfo?.nick == "Lamplighter" }
        assertEquals("Lamplighter", RepositoryInjector.store.userInfo!!.nick)
        // The backend answers the new nickname as well, so the change was sent and not only kept
        // in the store.
        assertEquals("Lamplighter", RepositoryInjector.store.network.api.getUserInfo().blockingGet().nick)
    }

    @Test
    fun emptyNicknameIsRefused() {
        val activity = openNickName()
        // Input of nothing but spaces counts as empty, as the refusal below expects.
        activity.findViewById<EditText>(R.id.searchBar_searchInput)!!.setText("   ")
        activity.findViewById<TextView>(R.id.searchBar_titleText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The screen stays open, and the nickname_empty text is the latest toast.
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.nickname_empty), ShadowToast.getTextOfLatestToast())
    }
}
