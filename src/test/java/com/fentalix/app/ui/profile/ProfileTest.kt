/*
 * Drives the profile screen in Robolectric, with a user signed in before each test and the backend
 * of StandInRule answering. One test grants the storage permission and checks that the title and
 * id show the backend's user. It then clicks the avatar row, answers the picker with a real PNG
 * file and waits for the new avatar. The other test leaves the permission out and follows the
 * dialog that asks for it.
 */
package com.fentalix.app.ui.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elritix.data.StandInRule
import com.elritix.data.signIn
import com.elritix.data.waitUntil
import com.fentalix.app.R
import com.norvivan.nsreader.injection.RepositoryInjector
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * The profile screen of a signed-in user, opened by its intent: it shows the user that the stand-in
 * answers, and a picked image becomes the avatar; without the storage permission it asks first.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun start() {
        signIn("reader-7")
    }

    private fun openProfile() = Robolectric.buildActivity(ProfileActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)).setup().get()

    @Test
    fun profileShowsTheUserAndAPickedImageBecomesTheAvatar() {
        // The permission is granted before the activity opens, so the avatar row goes straight to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openProfile()
        val user = RepositoryInjector.store.network.api.getUserInfo().blockingGet()
        assertEquals(user.nick, activity.findViewById<TextView>(R.id.profilePage_titleText)!!.text.toString())
        // The id row is the profile_id format string filled in with the backend's user id.
        assertEquals(activity.getString(R.string.profile_id, user.id), activity.findViewById<TextView>(R.id.idText)!!.text.toString())

        activity.findViewById<View>(R.id.profilePage_actionLayout)!!.performClick()
        // nextStartedActivityForResult takes the latest request off Robolectric's queue, which
        // here is the picker that the click started.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // A PNG from the stand-in's covers stands in for the picked photo.
        val png = java.net.URL(standIn.standIn.url() + "covers/picked.png").readBytes()
        // The bytes go into a temporary file so that a file Uri can carry the picture back.
        val picked = File.createTempFile("picked", ".png").apply { writeBytes(png) }
        val image = Uri.fromFile(picked)
        // Hands the picker's answer back to the activity as if the user had chosen the file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))

        // The new avatar is served where the stand-in says, and shows.
        val avatarView = activity.findViewById<android.widget.ImageView>(R.id.profileHeader2_avatarImage)!!
        // The bitmap arrives later than the result, so the checks below wait for it.
        waitUntil { avatarView.drawable is android.graphics.drawable.BitmapDrawable }
        val avatar = RepositoryInjector.store.network.api.getUserInfo().blockingGet().avatar
        // The URL is the backend's base, then avatars/, the user id and a dash: with an id of 42
        // it starts with <base>avatars/42-.
        assertTrue(avatar.startsWith(standIn.standIn.url() + "avatars/${user.id}-"))
        assertEquals(avatar, RepositoryInjector.store.userInfo!!.avatar)
        // The avatar view keeps its URL as its content description, which ties the picture shown
        // to the one stored.
        assertEquals(avatar, activity.findViewById<View>(R.id.profileHeader2_avatarImage)!!.contentDescription)
    }

    @Test
    fun withoutThePermissionTheAvatarRowAsksForIt() {
        val activity = openProfile()
        activity.findViewById<View>(R.id.profilePage_actionLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Without the permission, the click first shows an AlertDialog, and its positive button
        // goes on to the request.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one permission is requested, and it is READ_EXTERNAL_STORAGE.
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // Only the permission request starts; no image picker opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Each call takes one entry off the queue, so nothing else was started after the
        // permission request.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
