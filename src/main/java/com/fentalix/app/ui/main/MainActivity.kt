package com.fentalix.app.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fentalix.app.BaseActivity
import com.fentalix.app.NorviVanApplication
import com.fentalix.app.R
import androidx.fragment.app.Fragment
import com.fentalix.app.ui.home.more.HomeMoreFragment
import com.fentalix.app.ui.home.tag.TagBookListActivity
import com.fentalix.app.ui.message.NotificationFragment

/**
 * The launcher screen; it also takes the navigation intents that DeepLinkRouter sends and the deep
 * link that the application holds.
 */
class MainActivity : BaseActivity() {

    /** The navigation or deep link that this screen was last asked to show. */
    var deepLink: Uri? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, MainFragment(), "main")
                .commitNow()
        }
        deepLink = intent?.data ?: intent?.getStringExtra(EXTRA_DEEP_LINK)?.takeIf { it.isNotEmpty() }?.let(Uri::parse)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.data?.let { deepLink = it }
    }

    override fun onResume() {
        super.onResume()
        NorviVanApplication.takePendingDeepLink()?.let { deepLink = it }
        deepLink?.takeIf { it != shownLink }?.let {
            shownLink = it
            showDeepLink(it)
        }
    }

    /** The navigation that was last shown, so that each is shown once. */
    private var shownLink: Uri? = null

    /**
     * Shows the screen of a navigation route (DeepLinkRouter's) that is this screen's own: the
     * rankings and the channels on the discover tab, a recommendation block's "more" page, the
     * notifications and a tag's books.
     */
    private fun showDeepLink(uri: Uri) {
        val path = uri.path ?: return
        val main = supportFragmentManager.findFragmentByTag("main") as? MainFragment ?: return
        val segments = uri.pathSegments
        when {
            path == "/ranking" || path.startsWith("/ranking/") -> main.showDiscover(0, null)
            segments.size == 2 && segments[0] == "channel" -> main.showDiscover(null, segments[1])
            segments.size == 2 && segments[0] == "more" ->
                push(HomeMoreFragment.newInstance(segments[1], uri.getQueryParameter("name").orEmpty()))
            path == "/notification" || path.startsWith("/notification/") -> push(NotificationFragment())
            path == "/tagbooks" -> TagBookListActivity.start(
                this,
                uri.getQueryParameter(TagBookListActivity.EXTRA_TAG_ID).orEmpty(),
                uri.getQueryParameter(TagBookListActivity.EXTRA_TAG_NAME).orEmpty()
            )
        }
    }

    /** Shows [fragment] in place of the main screen until back is pressed. */
    private fun push(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val EXTRA_DEEP_LINK = "deep_link"

        /**
         * Opens the main screen with [deepLink] (empty for none); [clearTask] starts it afresh
         * above nothing else.
         */
        fun start(context: Context, deepLink: String, clearTask: Boolean) {
            val intent = Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_DEEP_LINK, deepLink)
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }
}
