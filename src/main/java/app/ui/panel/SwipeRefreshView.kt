/*
 * Adapts a SwipeRefreshLayout to LoadingHelper by mapping each call onto the layout's refreshing
 * or enabled flags. A swipe gesture passes this wrapper to the registered listener.
 */
package app.ui.panel

import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obrato.vm_action.R

/**
 * 状态控制实现类
 */
class SwipeRefreshView(val refreshLayout: SwipeRefreshLayout) : LoadingHelper {

  override fun getView(): ViewGroup = refreshLayout

  override fun setOnRefreshListener(listener: ((LoadingHelper) -> Unit)?) {
    // Replaces any earlier listener; a null listener still installs a callback, which then does
    // nothing.
    refreshLayout.setOnRefreshListener { this.notifyListener(listener) }
  }

  private fun notifyListener(listener: ((LoadingHelper) -> Unit)?) {
    listener?.invoke(this)
  }

  override fun startRefreshing() {
    refreshLayout.isRefreshing = true
  }

  override fun isRefreshing(): Boolean {
    return refreshLayout.isRefreshing
  }

  override fun setRefreshEnabled(enabled: Boolean) {
    refreshLayout.isEnabled = enabled
  }

  override fun finishRefresh(success: Boolean) {
    // success is ignored; both outcomes only stop the spinner.
    refreshLayout.isRefreshing = false
  }

  init {
    // Sets the spinner colors, which it cycles through in the order given.
    refreshLayout.setColorSchemeResources(
      R.color.vmColor3,
      R.color.vmColor1
    )
  }
}
