package app.view

import android.view.View
import app.ui.MainThreads

class ContentSwitcher(
    var contentView: View,
    var overlayView: View,
    var footerView: View
) : DataLoadingCallback {

    override fun onError(message: String?) {
        MainThreads.runOnMainThread {
            ViewTransitions.crossFade(overlayView, contentView, footerView)
        }
    }

    override fun onLoaded() {
        MainThreads.runOnMainThread {
            ViewTransitions.slideToggle(overlayView, contentView, footerView)
        }
    }

    override fun onLoading() {
        MainThreads.runOnMainThread {
            ViewTransitions.showOnly(overlayView, contentView, footerView)
        }
    }

}
