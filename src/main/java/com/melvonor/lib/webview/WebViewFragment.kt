/*
 * Sets up a WebView inside a SwipeRefreshLayout, with back, forward and refresh icons, then loads
 * the url argument. updateBar enables back and forward from the WebView's own history. It runs
 * once before loading and again each time a page finishes. At that point the refresh spinner is
 * also stopped. Pull to refresh and the refresh icon both reload the current page.
 */
package com.melvonor.lib.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Shows the page of its `url` argument in the app, with pull to refresh and a bar to go back, go
 * forward and reload. Links open in the same view.
 */
class WebViewFragment : Fragment(R.layout.web_view_fragment_layout) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = ViewCompat.requireViewById<WebView>(view, R.id.web_view)
        val swipeRefresh = ViewCompat.requireViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
        val back = ViewCompat.requireViewById<View>(view, R.id.back_icon)
        val next = ViewCompat.requireViewById<View>(view, R.id.next_icon)

        fun updateBar() {
            back.isEnabled = webView.canGoBack()
            next.isEnabled = webView.canGoForward()
        }

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // A finished load is the one point where the history is read again, so the bar and the
            // spinner follow each page, including pages reached by links or by back and forward.
            override fun onPageFinished(view: WebView, url: String?) {
                swipeRefresh.isRefreshing = false
                updateBar()
            }
        }
        swipeRefresh.setOnRefreshListener { webView.reload() }
        back.setOnClickListener { webView.goBack() }
        next.setOnClickListener { webView.goForward() }
        ViewCompat.requireViewById<View>(view, R.id.refresh_icon).setOnClickListener { webView.reload() }
        // This runs before the first load, while the history is empty, so back and forward start
        // disabled.
        updateBar()

        // A missing argument becomes an empty string rather than null.
        webView.loadUrl(requireArguments().getString(InternalWebviewFragmentNavigator.argName).orEmpty())
    }
}
