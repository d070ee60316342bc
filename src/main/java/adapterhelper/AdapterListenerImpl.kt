package adapterhelper

import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.expandable.Expandable

class AdapterListenerImpl(var adapter: BaseQuickAdapter<*, *>) : Expandable {
    override fun setOnChangedListener(function: ((Expandable) -> Unit)?){
        adapter.loadMoreModule.setOnLoadMoreListener {
            function?.invoke(this)
        }
    }
    override fun expand(animate: Boolean) {
        adapter.loadMoreModule.loadMoreEnd(animate)
    }
    override fun collapse() {
        adapter.loadMoreModule.loadMoreFail()
    }
    override fun reset() {
        adapter.loadMoreModule.loadMoreComplete()
    }
    override fun setAnimated(animated: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = animated
    }
}
