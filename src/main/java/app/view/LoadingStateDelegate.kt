/*
 * Builds a layered container that holds the refresh panel with the content, the error view and the
 * loading overlay. State calls are forwarded to a ContentSwitcher over those three views.
 * createTransition must run first, because every lateinit field is set there; any state or refresh
 * call made before it throws. The reload calls cast the host to EventSink, so the host must
 * implement it or the cast throws.
 */
package app.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.state.EventSink
import app.state.LoadState
import app.ui.panel.LoadingHelper
import app.ui.panel.SwipeRefreshView
import com.obrato.vm_action.databinding.VmDataLoadingBinding
import com.obrato.vm_action.databinding.VmErrorViewBinding

/**
 * The delegate of an [AnimatedView], made by its getHelper(): wraps the screen's content in a pull-to-refresh
 * panel with the error view and the loading overlay that the host creates, switches between them as the first
 * load goes, and sends the host's reloads.
 */
class LoadingStateDelegate(val host: AnimatedView) : DataLoadingCallback, Transitionable {

    /** The error view (the host's createErrorView). */
    lateinit var errorView: View

    /** The refresh panel's view, holding the content. */
    lateinit var content: View

    /** The loading overlay (the host's createLoadingView). */
    lateinit var loadingView: View

    /**
     * Made by the host's createRefreshView. Its view wraps the screen's container, and its
     * indicator is driven by show and finishRefresh.
     */
    lateinit var refreshView: LoadingHelper

    /**
     * The ContentSwitcher that every DataLoadingCallback call and every show method reaches.
     */
    lateinit var stateHolder: DataLoadingCallback

    /**
     * Starts gone. A tap on it asks the host to retry.
     */
    fun createErrorView(context: Context): View = VmErrorViewBinding.inflate(LayoutInflater.from(context)).root.apply {
        setOnClickListener { host.retry() }
        isGone = true
    }

    fun createLoadingView(context: Context): View =
        VmDataLoadingBinding.inflate(LayoutInflater.from(context)).root.apply { isGone = true }

    fun createRefreshView(context: Context): LoadingHelper = SwipeRefreshView(SwipeRefreshLayout(context))

    fun createTransition(context: Context, container: View): View {
        // The refresh panel is made first because its view is the parent that receives the
        // screen's container.
        refreshView = host.createRefreshView(context)
        content = refreshView.view.apply { addView(container) }
        errorView = host.createErrorView(context)
        loadingView = host.createLoadingView(context)
        // The switcher is built only after all three views exist, since it takes them as
        // arguments.
        stateHolder = ContentSwitcher(content, loadingView, errorView)
        refreshView.setRefreshEnabled(host.isRefreshEnabled)
        // A pull calls hide, which starts a refresh load on the host.
        refreshView.setOnRefreshListener { hide() }
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        // Because of this adding order, the loading overlay is drawn above the error view, and the
        // error view above the content.
        return FrameLayout(context).apply {
            addView(content, match, match)
            addView(errorView, match, match)
            addView(loadingView, match, match)
        }
    }

    override fun onLoading() = stateHolder.onLoading()

    override fun onLoaded() = stateHolder.onLoaded()

    override fun onError(message: String?) = stateHolder.onError(message)

    override fun showLoading() = onLoading()

    override fun showLoaded() = onLoaded()

    override fun showError(message: String?) = onError(message)

    /** Pull-to-refresh is on. */
    override val isRefreshEnabled: Boolean get() = true

    override fun show() = refreshView.startRefreshing()

    override fun finishRefresh(success: Boolean) = refreshView.finishRefresh(success)

    /** A pull on the refresh panel reloads with the refresh indicator. */
    override fun hide() = (host as EventSink<*>).startLoad(LoadState.refreshLoadingState())

    /** A tap on the error view loads again with the loading overlay. */
    override fun retry() = (host as EventSink<*>).startLoad(LoadState.dataLoadingState())
}
