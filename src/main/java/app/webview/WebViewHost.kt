package app.webview

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

interface WebViewHost {
    fun getContainer(): ViewGroup

    fun loadUrl(url: String?) {
    }

    fun setProgress(progress: Int) {
    }

    fun configureSettings(settings: WebSettings) {
        WebViewManager.configureSettings(settings)
    }

    fun getWebViewClient(): WebViewClient? {
        return WebViewManager.createWebViewClient(this)
    }

    fun getWebChromeClient(): WebChromeClient? {
        return WebViewManager.createChromeClient(this)
    }
}
