package com.fentalix.app.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fentalix.app.BaseActivity
import com.fentalix.app.NorviVanApplication
import com.fentalix.app.R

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
