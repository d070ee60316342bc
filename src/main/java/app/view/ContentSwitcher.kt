package app.view

import android.view.View
import app.ui.MainThreads

class ContentSwitcher(
    var contentView: View,
    var overlayView: View,
    var footerView: View
) : DataLoadingCallback {

    override fun onLoadingStarted(message: String?) {
        MainThreads.runOnMainThread {
            ViewTransitions.crossFade(overlayView, contentView, footerView)
        }
    }

    override fun apply() {
        MainThreads.runOnMainThread {
            ViewTransitions.slideToggle(overlayView, contentView, footerView)
        }
    }

    override fun restore() {
        MainThreads.runOnMainThread {
            ViewTransitions.showOnly(overlayView, contentView, footerView)
        }
    }

}
