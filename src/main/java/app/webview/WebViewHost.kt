/*
 * Lets a screen that hosts a WebView supply its container and receive title and progress
 * callbacks, while settings and both clients default to WebViewFactory, with the host itself
 * passed to it.
 */
package app.webview

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

interface WebViewHost {
    fun getContainer(): ViewGroup

    fun onReceivedTitle(title: String?) {
    }

    fun onProgressChanged(progress: Int) {
    }

    fun configureSettings(settings: WebSettings) {
        WebViewFactory.configureSettings(settings)
    }

    /**
     * Both client getters return nullable types, so an implementer may override them to return
     * none.
     */
    fun getWebViewClient(): WebViewClient? {
        return WebViewFactory.createWebViewClient(this)
    }

    fun getWebChromeClient(): WebChromeClient? {
        return WebViewFactory.createChromeClient(this)
    }
}
