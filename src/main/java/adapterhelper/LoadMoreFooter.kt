package adapterhelper

import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.expandable.Expandable

/** The list footer that the base list screens drive: the adapter's load-more module. */
class LoadMoreFooter(var adapter: BaseQuickAdapter<*, *>) : Expandable {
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
