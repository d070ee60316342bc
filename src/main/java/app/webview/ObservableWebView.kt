/*
 * A WebView that passes each scroll change to an optional listener after the base class has
 * handled it. A null listener means nothing is notified.
 */
package app.webview

import android.content.Context
import android.webkit.WebView

class ObservableWebView(context: Context) : WebView(context) {

    var onScrollChanged: ((scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) -> Unit)? = null

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        onScrollChanged?.invoke(x, y, oldX, oldY)
    }
}
