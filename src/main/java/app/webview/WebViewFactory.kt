/*
 * Builds WebViews inside a host's container and removes them again. createWebView and
 * createBridgeWebView both add a full-size view to the container, then apply the host's chrome
 * client, its optional web client and its settings. createChromeClient and createWebViewClient
 * build clients that report page events back to a host, and configureSettings is a fixed settings
 * preset. destroyWebViews tears down every WebView child of the container and leaves other
 * children alone.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import codec.StringDecoder
import wendu.dsbridge.DWebView

object WebViewFactory {
    @JvmField
    val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun createWebView(host: WebViewHost): ObservableWebView {
        // The view is attached to the container before any client or setting is applied.
        val webView = addWebView(host.getContainer())
        
        webView.webChromeClient = host.getWebChromeClient()

        // If the host returns null, the WebView keeps its default client.
        host.getWebViewClient()?.let { webViewClient ->
            webView.webViewClient = webViewClient
        }

        val settings = webView.settings
        host.configureSettings(settings)

        return webView
    }

    fun destroyWebViews(host: WebViewHost) {
        val container = host.getContainer()
        // Read once before the loop, so the bounds stay fixed while children are removed.
        val childCount = container.childCount

        // Iterate backwards so removing a child does not shift unvisited ones
        for (i in childCount - 1 downTo 0) {
            val child = container.getChildAt(i)
            if (child is WebView) {
                // Loading is stopped and history cleared first. The view is detached from the
                // container before destroy(), because a WebView should not be destroyed while it
                // is still attached.
                child.stopLoading()
                child.clearHistory()
                container.removeView(child)
                child.removeAllViews()
                child.destroy()
            }
        }
    }

    
    /**
     * Follows the same steps as createWebView, but builds a DWebView from the dsbridge library and
     * uses its setter methods.
     */
    fun createBridgeWebView(host: WebViewHost): DWebView {
        val webView = createDWebView(host.getContainer())

        
        webView.setWebChromeClient(host.getWebChromeClient())

        host.getWebViewClient()?.let { webViewClient ->
            webView.setWebViewClient(webViewClient)
        }

        
        val settings = webView.settings
        host.configureSettings(settings)

        
        return webView
    }

    fun createDWebView(container: ViewGroup): DWebView {
        val webView = DWebView(container.context)
        container.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return webView
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings(settings: WebSettings) {
        // Turns JavaScript on, and the annotation silences the lint warning about it. Pages may
        // also open windows without a user gesture.
        settings.javaScriptEnabled = true

        settings.javaScriptCanOpenWindowsAutomatically = true

        // Together with the next line, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        settings.blockNetworkImage = false  
        // On HTTPS pages, some insecure content is still allowed to load.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Media can start playing without a tap from the user.
        settings.setMediaPlaybackRequiresUserGesture(false)

        // All six font families and the default text encoding come from decoded strings.
        settings.standardFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.fixedFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.sansSerifFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.serifFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.cursiveFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        settings.fantasyFontFamily = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // A value of 100 leaves text at its normal size. The minimum size is 8 and the default
        // size is 16.
        settings.textZoom = 100
        settings.setMinimumFontSize(8)
        settings.setDefaultFontSize(16)

        // Text is reflowed into one column.
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        settings.loadsImagesAutomatically = true

        settings.defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        settings.setNeedInitialFocus(true)

        settings.setGeolocationEnabled(false)

        settings.blockNetworkLoads = false
    }

    /**
     * Gives the new ObservableWebView full width and height in the container, then returns it.
     */
    fun addWebView(container: ViewGroup): ObservableWebView {
        val context = container.context
        val webView = ObservableWebView(context)
        container.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return webView
    }

    fun createChromeClient(host: WebViewHost): WebChromeClient {
        // Calls the base behaviour first, then forwards progress (0 to 100) and the page title,
        // which may be null, to the host.
        return object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                host.onProgressChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                host.onReceivedTitle(title)
            }
        }
    }

    fun createWebViewClient(host: WebViewHost): WebViewClient {
        return object : WebViewClient() {
            // URLs with one of the known prefixes stay in the WebView; others go out as an Intent,
            // falling back to the default handling if no activity takes them
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url)
                // The prefixes are decoded strings. super returns false, so the WebView loads a
                // matching URL itself.
                return if (url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || 
                          url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || 
                          url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    
                    super.shouldOverrideUrlLoading(view, url)
                } else {
                    
                    try {
                        // The Intent's action is a decoded string. Returning true tells the
                        // WebView not to load the URL itself.
                        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
                        view.context.startActivity(intent)
                        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        true
                    } catch (e: Throwable) {
                        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        e.printStackTrace()
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
        }
    }
}
