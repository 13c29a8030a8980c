/*
 * Sets up the WebView and what surrounds it in onViewCreated. The chrome client feeds progress and
 * title; the view client hides the progress bar and the pull spinner when a page ends, and shows
 * the status layout's error only when the main frame fails. WebView history is saved into the
 * fragment's state and restored instead of a fresh load, and the WebView is destroyed with the
 * view.
 */
package com.fentalix.app.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebReaderBinding
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import group.deny.app.widgets.StatusLayout

/**
 * A web page in a WebView: the toolbar shows the page's title and goes back, the progress bar the
 * page's load, a pull reloads it, and a failed load shows the error with a retry.
 */
class ExternalWebFragment : BaseBindingFragment<WebReaderBinding>() {

    /** The page this screen was opened with. */
    val url: String get() = arguments?.getString(ARG_URL) ?: ""

    override fun getPageName(): String = "web"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebReaderBinding =
        WebReaderBinding.bind(inflater.inflate(R.layout.fragment_external_web, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.toolbar.setNavigationOnClickListener {
            // Back walks the WebView history first and finishes the activity only from its first
            // page.
            if (binding.webView.canGoBack()) binding.webView.goBack() else activity?.finish()
        }
        binding.refreshLayout.setOnRefreshListener { binding.webView.reload() }
        // The retry returns to the content state before reloading, so a second failure shows the
        // error again.
        binding.statusLayout.setError(getString(R.string.web_load_failed)) {
            binding.statusLayout.setState(StatusLayout.State.CONTENT, false)
            binding.webView.reload()
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // Progress 100 hides the bar, as onPageFinished also does.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.toolbar.title = title
            }
        }
        // Links inside the page open in this screen.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
                binding.refreshLayout.isRefreshing = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors on subresources such as images are ignored; only a failure of the page
                // itself shows the error state.
                if (request.isForMainFrame) {
                    binding.refreshLayout.isRefreshing = false
                    binding.statusLayout.setState(StatusLayout.State.ERROR, false)
                }
            }
        }
        if (savedInstanceState == null) {
            binding.webView.loadUrl(url)
        } else {
            // restoreState brings back the back/forward list saved in onSaveInstanceState, so url
            // is not loaded again.
            binding.webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.webView?.saveState(outState)
    }

    override fun onDestroyView() {
        // Destroyed before super, while binding still points to the view.
        binding?.webView?.destroy()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String) = ExternalWebFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
