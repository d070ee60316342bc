/*
 * Turns loading, loaded and error callbacks into ViewTransitions calls over the three views, each
 * run through MainThreads.runOnMainThread.
 */
package app.view

import android.view.View
import app.ui.MainThreads

class ContentSwitcher(
    var contentView: View,
    var loadingView: View,
    var errorView: View
) : DataLoadingCallback {

    /**
     * The message is not used.
     */
    override fun onError(message: String?) {
        MainThreads.runOnMainThread {
            ViewTransitions.crossFade(loadingView, contentView, errorView)
        }
    }

    /**
     * All three transitions take the views in the same order.
     */
    override fun onLoaded() {
        MainThreads.runOnMainThread {
            ViewTransitions.slideToggle(loadingView, contentView, errorView)
        }
    }

    override fun onLoading() {
        MainThreads.runOnMainThread {
            ViewTransitions.showOnly(loadingView, contentView, errorView)
        }
    }

}
