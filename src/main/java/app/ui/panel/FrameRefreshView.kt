/*
 * Adapts a plain FrameLayout to LoadingHelper, with every refresh call doing nothing, so callers
 * use one interface whether or not pull-to-refresh exists.
 */
package app.ui.panel

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 普通FrameLayout作为加载占位，不支持刷新
 */
class FrameRefreshView(val frame: FrameLayout) : LoadingHelper {
  override fun getView(): ViewGroup = frame

  /**
   * 加载状态变更回调,如果不支持刷新事件回调则为空
   * @param listener 事件回调
   */
  override fun setOnRefreshListener(listener: ((LoadingHelper) -> Unit)?) {
  }

  override fun startRefreshing() {
  }

  /**
   * Always false, because startRefreshing keeps no state.
   */
  override fun isRefreshing(): Boolean {
    return false
  }

  /**
   * 设置是否可用
   *
   * @param enabled 是否可用
   */
  override fun setRefreshEnabled(enabled: Boolean) {
  }

  override fun finishRefresh(success: Boolean) {
  }

}
