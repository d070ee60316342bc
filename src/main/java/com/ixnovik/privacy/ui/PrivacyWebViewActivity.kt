/*
 * Shows a web page in a WebView under a toolbar, with the title and URL taken from intent extras.
 * The WebView is built lazily by WebViewFactory on first use in onCreate. Back presses walk the
 * page history before closing the activity, and onDestroy asks the factory to destroy this
 * activity's web views.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.databinding.PrivacyActivityPrivacyWebViewBinding
import app.anim.createToolbar
import app.extras.activityExtra
import app.webview.ObservableWebView
import app.webview.WebViewHost
import app.webview.WebViewFactory
import codec.StringDecoder

class PrivacyWebViewActivity : BindingActivity<PrivacyActivityPrivacyWebViewBinding>(), WebViewHost {
    /**
     * Both extras are read under keys produced by StringDecoder.decode and stay null when absent.
     */
    private val title: String? by activityExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val url: String? by activityExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val webView: ObservableWebView by lazy {
        WebViewFactory.createWebView(this)
    }

    override fun onBackPressed() {
        // While the WebView has history, back goes to the previous page; only an empty history
        // closes the activity.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing URL is loaded as an empty string rather than null.
        webView.loadUrl(url ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewFactory.destroyWebViews(this)
    }

    /**
     * The WebViewHost gets a toolbar titled from the extra, empty when absent, and uses the
     * binding root as its container.
     */
    override fun getView(): View {
        return createToolbar(title ?: "")
    }

    override fun getContainer(): ViewGroup {
        return binding.root
    }

    override fun configureSettings(settings: WebSettings) {
        super.configureSettings(settings)
    }

    override fun getWebViewClient(): WebViewClient? {
        return super.getWebViewClient()
    }

    override fun getWebChromeClient(): WebChromeClient? {
        return super.getWebChromeClient()
    }

    override fun onReceivedTitle(title: String?) {
    }

    override fun onProgressChanged(newProgress: Int) {
    }
}
