package app.view

import android.content.Context
import android.view.View
import app.ui.panel.LoadingHelper
import app.ui.panel.LoadingListener

interface AnimatedView : DataLoadingCallback, LoadingListener, Transitionable {
  
  /**
   * Creates the error view via the delegate.
   */
  fun createErrorView(context: Context): View {
    return delegate.createErrorView(context)
  }
  
  /**
   * Creates the loading overlay via the delegate.
   */
  fun createLoadingView(context: Context): View {
    return delegate.createLoadingView(context)
  }
  
  /**
   * Creates the refresh panel via the delegate.
   */
  fun createRefreshView(context: Context): LoadingHelper {
    return delegate.createRefreshView(context)
  }
  
  /**
   * Returns the error view from the delegate.
   */
  val errorView: View
    get() = delegate.errorView
  
  /**
   * Returns the content view from the delegate.
   */
  val content: View
    get() = delegate.content
  
  /**
   * Returns the loading overlay from the delegate.
   */
  val loadingView: View
    get() = delegate.loadingView
  
  /**
   * Returns the refresh panel via the delegate.
   */
  val refreshView: LoadingHelper
    get() = delegate.refreshView
  
  val delegate: LoadingStateDelegate
  
  /**
   * Returns the state holder via the delegate.
   */
  fun getStateHolder(): DataLoadingCallback {
    return delegate.stateHolder
  }
  
  /**
   * Creates a transition view via the delegate.
   */
  fun createTransition(context: Context, container: View): View {
    return delegate.createTransition(context, container)
  }
  
  /**
   * Creates the default delegate for this view.
   */
  fun getHelper(): LoadingStateDelegate {
    return LoadingStateDelegate(this)
  }
  
  /**
   * The first load's states, from the delegate; the refresh indicator through the members below.
   */
  override fun onLoading() = delegate.onLoading()

  override fun onLoaded() = delegate.onLoaded()

  override fun onError(message: String?) = delegate.onError(message)

  override fun onRefreshStarted() = delegate.show()

  override fun onRefreshFinished(success: Boolean) = finishRefresh(success)

  /**
   * Shows the loaded content via the delegate.
   */
  override fun showLoaded() {
    delegate.showLoaded()
  }
  
  /**
   * Whether pull-to-refresh is on, via the delegate (not named isVisible: a fragment's isVisible() is final).
   */
  override val isRefreshEnabled: Boolean
    get() = delegate.isRefreshEnabled
  
  /**
   * Shows the view via the delegate.
   */
  override fun show() {
    delegate.show()
  }
  
  /**
   * Hides the view via the delegate.
   */
  override fun hide() {
    delegate.hide()
  }
  
  /**
   * Shows the error view with a message via the delegate.
   */
  override fun showError(message: String?) {
    delegate.showError(message)
  }
  
  /**
   * Loads again via the delegate.
   */
  override fun retry() {
    delegate.retry()
  }
  
  /**
   * Ends the refresh indicator via the delegate.
   */
  override fun finishRefresh(success: Boolean) {
    delegate.finishRefresh(success)
  }
  
  /**
   * Shows the loading view via the delegate.
   */
  override fun showLoading() {
    delegate.showLoading()
  }
}
