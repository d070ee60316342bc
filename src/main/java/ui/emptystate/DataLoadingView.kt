/*
 * A loading-state view that inflates vmDataLoadingLayout and passes it to CenteredRelativeLayout
 * as its content view.
 */
package ui.emptystate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.obrato.vm_action.R

/**
 * 数据加载
 */
class DataLoadingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CenteredRelativeLayout(createContentView(context), context, attrs, defStyleAttr) {
  companion object {
    /**
     * 当前View创建
     * @param context 上下文
     */
    private fun createContentView(context: Context): View {
      // Kept in the companion because it runs in the superclass constructor argument, before this
      // instance exists; with no parent, the XML root's layout params are not applied.
      return LayoutInflater.from(context).inflate(R.layout.vmDataLoadingLayout, null, false)
    }
  }
}
