/*
 * Adapts BaseQuickAdapter's load-more module to LoadMoreFooter; each call goes straight to the
 * module of whichever adapter is set at that moment.
 */
package adapterhelper

import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.expandable.LoadMoreFooter

/** The list footer that the base list screens drive: the adapter's load-more module. */
class AdapterLoadMoreFooter(var adapter: BaseQuickAdapter<*, *>) : LoadMoreFooter {
    override fun setOnLoadMoreListener(function: ((LoadMoreFooter) -> Unit)?){
        // The listener hands this footer back, not the module; a null function still installs a
        // listener that does nothing.
        adapter.loadMoreModule.setOnLoadMoreListener {
            function?.invoke(this)
        }
    }
    override fun loadMoreEnd(gone: Boolean) {
        adapter.loadMoreModule.loadMoreEnd(gone)
    }
    override fun loadMoreFail() {
        adapter.loadMoreModule.loadMoreFail()
    }
    override fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }
    override fun setLoadMoreEnabled(enabled: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = enabled
    }
}
