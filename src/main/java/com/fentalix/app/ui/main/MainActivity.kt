/*
 * Keeps the main fragment in its container and turns links into screens. Links arrive three ways:
 * the application's pending link, the deep_link extra that start puts in, and the intent's data.
 * onCreate and onNewIntent store the last two, and onResume handles each once, in that order. The
 * first two go through DeepLinkRouter, while the data link is matched by path in showDeepLink,
 * which pushes a fragment, moves the main fragment to a discover page, or starts another screen.
 */
package com.fentalix.app.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fentalix.app.BaseActivity
import com.fentalix.app.NorviVanApplication
import com.fentalix.app.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.DeepLinkRouter
import com.fentalix.app.ui.activitycenter.ActivityCenterFragment
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.payment.PaymentActivity
import com.fentalix.app.ui.payment.premium.PremiumActivity
import com.fentalix.app.ui.profile.ProfileActivity
import com.fentalix.app.ui.reader.ReaderActivity
import com.fentalix.app.ui.search.SearchActivity
import com.fentalix.app.ui.settings.account.AccountSettingActivity
import com.fentalix.app.ui.home.more.HomeMoreFragment
import com.fentalix.app.ui.home.tag.TagBookListActivity
import com.fentalix.app.ui.message.NotificationFragment
import com.fentalix.app.ui.rewards.RewardsFragment

/**
 * The launcher screen; it also takes the navigation intents that DeepLinkRouter sends (the
 * manifest gives it their action), and hands the links that reach it from outside (the
 * application's attribution links, an action dialog's) to DeepLinkRouter.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, MainFragment(), "main")
                .commitNow()
            // A screen made again from its saved state shows no link that it already took.
            newLink = intent?.data
            outsideLink = outsideLinkOf(intent)
        }
    }

    /** The link that [start] handed over, not yet given to DeepLinkRouter. */
    private var outsideLink: Uri? = null

    /** The link that [start] put in [intent], if any. */
    private fun outsideLinkOf(intent: Intent?): Uri? =
        intent?.getStringExtra(EXTRA_DEEP_LINK)?.takeIf { it.isNotEmpty() }?.let(Uri::parse)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Only a present link replaces the stored one, so an intent without a link does not drop a
        // link that is still waiting for onResume.
        intent.data?.let { newLink = it }
        outsideLinkOf(intent)?.let { outsideLink = it }
    }

    override fun onResume() {
        super.onResume()
        NorviVanApplication.takePendingDeepLink()?.let(::route)
        // Each field is cleared before it is acted on, so a resume that follows the opened screen
        // closing finds nothing and does not open the link a second time.
        outsideLink?.let { outsideLink = null; route(it) }
        newLink?.let { newLink = null; showDeepLink(it) }
    }

    /** Opens [uri] through DeepLinkRouter; a route that it refuses to nobody opens the sign-in. */
    private fun route(uri: Uri) {
        if (!DeepLinkRouter.open(this, uri)) LoginActivity.start(this)
    }

    /** The navigation that arrived and is not shown yet, so that each is shown once. */
    private var newLink: Uri? = null

    /**
     * Shows the screen of a navigation route (DeepLinkRouter's): the rankings and the channels on
     * the discover tab, a recommendation block's "more" page, the notifications, the activity
     * centre, the rewards page with its check-in and a tag's books here; a book's detail or reader, the top-up, the premium log, the
     * search, the linked accounts and the profile in their screens, with the link's source page.
     */
    private fun showDeepLink(uri: Uri) {
        val path = uri.path ?: return
        val main = supportFragmentManager.findFragmentByTag("main") as? MainFragment ?: return
        val segments = uri.pathSegments
        val source = uri.getQueryParameter("source_page") ?: "other"
        // Cases are tried top to bottom and the first match wins; a path that matches none does
        // nothing. Example: "/novel/detail/42?source_page=home" splits into the segments novel,
        // detail and 42, and opens book 42 with the source "home".
        when {
            segments.size == 3 && segments[0] == "novel" && segments[1] == "detail" ->
                BookDetailActivity.start(this, segments[2], source)
            // A reading link of three or more segments is handed whole to the reader as its intent
            // data, rather than having its segments picked out here.
            segments.size >= 3 && segments[0] == "novel" && segments[1] == "read" ->
                startActivity(Intent(this, ReaderActivity::class.java).setData(uri))
            path == "/pay" -> PaymentActivity.start(this, source)
            path == "/actcenter" -> push(ActivityCenterFragment())
            path == "/lottery" -> push(RewardsFragment())
            path == "/log/premium" -> startActivity(Intent(this, PremiumActivity::class.java))
            path == "/search" -> startActivity(Intent(this, SearchActivity::class.java))
            path == "/account/link" -> startActivity(Intent(this, AccountSettingActivity::class.java))
            path == "/account/info" -> startActivity(Intent(this, ProfileActivity::class.java))
            // Both "/ranking" and any "/ranking/..." pop the pushed screens and open the discover
            // tab at page 0; the part after "/ranking/" is not used.
            path == "/ranking" || path.startsWith("/ranking/") -> backTo(main).showDiscover(0, null)
            // Example: "/channel/7" shows the discover tab at the page of channel "7", with no
            // page number.
            segments.size == 2 && segments[0] == "channel" -> backTo(main).showDiscover(null, segments[1])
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

    /** Leaves the screens pushed over the main screen, so that [main] shows again. */
    private fun backTo(main: MainFragment): MainFragment {
        // Pops every back stack entry, and does so at once, so the main fragment is back in its
        // container before the caller acts on it.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return main
    }

    /** Shows [fragment] in place of the main screen until back is pressed. */
    private fun push(fragment: Fragment) {
        // replace takes the main fragment out of the container; because the transaction is on the
        // back stack, back (or backTo) puts it back.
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
            // The extra is always set, even when empty, and outsideLinkOf treats an empty value as
            // no link.
            val intent = Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_DEEP_LINK, deepLink)
            if (clearTask) {
                // Together these flags end every screen of the task before this one starts;
                // CLEAR_TASK has effect only with NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }
}
