package app.view

import android.content.Context
import android.view.View
import app.ui.panel.LoadingHelper
import app.ui.panel.LoadingListener

interface AnimatedView : DataLoadingCallback, LoadingListener, Transitionable {
  
  /**
   * Creates the main view via the delegate.
   */
  fun createView(context: Context): View {
    return delegate.createView(context)
  }
  
  /**
   * Creates an overlay via the delegate.
   */
  fun createOverlay(context: Context): View {
    return delegate.createOverlay(context)
  }
  
  /**
   * Creates callbacks via the delegate.
   */
  fun createCallbacks(context: Context): LoadingHelper {
    return delegate.createCallbacks(context)
  }
  
  /**
   * Returns the main container view from the delegate (not named view: a fragment's getView() is another).
   */
  val mainView: View
    get() = delegate.view
  
  /**
   * Returns the content view from the delegate.
   */
  val content: View
    get() = delegate.content
  
  /**
   * Returns the header view from the delegate.
   */
  val header: View
    get() = delegate.header
  
  /**
   * Returns the loading helper via the delegate.
   */
  val callbacks: LoadingHelper
    get() = delegate.callbacks
  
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

  override fun onDismissed() = delegate.show()

  override fun onVisibilityChanged(isShow: Boolean) = setExpanded(isShow)

  /**
   * Collapses the view via the delegate.
   */
  override fun collapse() {
    delegate.collapse()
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
   * Sets a message via the delegate.
   */
  override fun setMessage(message: String?) {
    delegate.setMessage(message)
  }
  
  /**
   * Dismisses the view via the delegate.
   */
  override fun dismiss() {
    delegate.dismiss()
  }
  
  /**
   * Sets the expanded state via the delegate.
   */
  override fun setExpanded(expanded: Boolean) {
    delegate.setExpanded(expanded)
  }
  
  /**
   * Resets the view via the delegate.
   */
  override fun reset() {
    delegate.reset()
  }
}
