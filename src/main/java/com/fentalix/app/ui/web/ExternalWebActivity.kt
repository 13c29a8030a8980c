/*
 * Reads the URL from its intent extra and puts an ExternalWebFragment into the content view;
 * Launcher builds that intent.
 */
package com.fentalix.app.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalix.app.BaseActivity

/**
 * Shows an in-app web page (the app's H5 pages): hosts [ExternalWebFragment] with the URL it was
 * started with.
 */
class ExternalWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding another would stack a second page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ExternalWebFragment.newInstance(intent.getStringExtra(EXTRA_URL) ?: ""))
                .commit()
        }
    }

    companion object Launcher {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, ExternalWebActivity::class.java).putExtra(EXTRA_URL, url))
        }

        /** The same as [start]: opens [url] in the web screen. */
        fun open(context: Context, url: String) = start(context, url)
    }
}
