/*
 * A runnable walkthrough rather than an assertion test. It starts BackendStandIn at
 * NetworkConfig.baseUrl and resolves the launcher Activity from the package manager. It builds
 * that Activity through its whole start with Robolectric and pumps the main looper until a
 * BookItemView appears or 10 s pass. It then prints the visible view tree and a recommendation
 * fetched through RepositoryInjector, and stops the backend. It asserts nothing, so after a
 * timeout it still prints whatever screen is up.
 */
package com.fentalix.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.fentalix.app.ui.home.epoxy_models.BookItemView
import com.norvivan.nsreader.injection.RepositoryInjector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: the backend stand-in comes up on 127.0.0.1 at the port of the app's base URL
 * (the setting `norvivan.api.url`, which the pom gives), Robolectric creates the Application, starts
 * and resumes the launcher Activity, and this prints what its screen shows (the main screen with
 * the home feed's books from the stand-in) and what the
 * recommendation repository that RepositoryInjector hands out fetches. Run it with
 * `mvn test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        // Started by hand rather than through StandInRule. stop() comes at the end of the test.
        val backend = BackendStandIn.at(NetworkConfig.baseUrl).apply { start() }
        println("== backend stand-in at ${backend.url()}")
        val application = RuntimeEnvironment.getApplication()
        // Resolves the activity the manifest marks as MAIN/LAUNCHER. The !! fails the test if
        // there is none.
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcherClass = Class.forName(launcher.component!!.className) as Class<android.app.Activity>
        // setup() takes the Activity through create, start, postCreate, resume and visible.
        val activity = Robolectric.buildActivity(launcherClass, launcher).setup().get()
        // The home feed's books come from the stand-in off the main thread: run the main looper
        // until they are shown (or ten seconds have passed).
        val deadline = System.currentTimeMillis() + 10_000
        while (!showsBooks(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("== ${application.javaClass.simpleName} started ${activity.javaClass.simpleName}, which shows:")
        // Printing starts at android.R.id.content, leaving out the window's own decor views.
        print(activity.window.decorView.findViewById<View>(android.R.id.content)!!, "")
        val recommend = RepositoryInjector.getRecommendRepository().getRecommend(null, 3).blockingGet()
        println("== RepositoryInjector's recommendation repository fetches: ${recommend.books.map { it.name }}")
        backend.stop()
    }

    /**
     * Depth-first search that stops at the first BookItemView it finds.
     */
    private fun showsBooks(view: View): Boolean =
        view is BookItemView || (view is ViewGroup && (0 until view.childCount).any { showsBooks(view.getChildAt(it)) })

    private fun print(view: View, indent: String) {
        // Returning before the children are visited skips a hidden view's whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Prints the id's entry name, such as " #main_container". A view without an id gets none.
        val id = if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) {
            // Each level of children is indented by two more spaces.
            for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
        }
    }
}
