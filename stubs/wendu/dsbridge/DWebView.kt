package wendu.dsbridge

import android.content.Context
import android.webkit.WebView

/**
 * Stand-in for DSBridge's DWebView (com.github.wendux:DSBridge-Android, served only from JitPack): a WebView
 * that the app creates and configures through WebView's own members; the JavaScript bridge is not used here.
 */
class DWebView(context: Context) : WebView(context)
