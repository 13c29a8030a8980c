package com.fentalix.app.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.fentalix.app.BaseActivity

/**
 * Shows an in-app web page (the app's H5 pages) in a web view.
 */
class ExternalWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, ExternalWebActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
