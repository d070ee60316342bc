/*
 * Drives a paged RecyclerView list for a ListHost. setup pulls the view, layout manager, adapter,
 * decoration, footer and data source from the host and wires them together, so it must run before
 * anything that reads those fields. refresh, release and onLoadMore build PageRequest values and
 * pass them to provider.startLoad. Results come back through loadData or onError, which store
 * pages into the data source and update the footer and the refresh control. A request's isFinal
 * flag separates full reloads from incremental load-more pages.
 */
package app.list.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.DataSource
import app.paging.SparsePageState
import app.state.LoadParams
import app.state.Outcome
import app.state.PageRequest
import app.ui.expandable.LoadMoreFooter
import app.ui.panel.LoadingHelper
import codec.StringDecoder

// RecyclerConfig is a Java interface: its getters are overridden as functions (a Kotlin property cannot override them)
class ListController<M>(private val provider: ListHost<M>) : RecyclerConfig<M> {

    /**
     * These lateinit fields are assigned only in setup; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var pager: DataSource<M>
    private lateinit var adapter: RecyclerView.Adapter<*>
    /**
     * Nullable because the host may supply no decoration, in which case none is added to the view.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private lateinit var footer: LoadMoreFooter

    override fun getLayoutManager(): RecyclerView.LayoutManager = layoutManager

    override fun getAdapter(): RecyclerView.Adapter<*> = adapter

    override fun getDefaultDecoration(): RecyclerView.ItemDecoration? =
        itemDecoration

    override fun getListSource(): DataSource<M> =
        pager

    /**
     * The cast requires the outcome's origin to be a PageRequest; any other LoadParams type throws
     * ClassCastException.
     */
    override fun loadData(outcome: Outcome<List<M>>, loading: LoadingHelper) {
        val request = outcome.origin as PageRequest
        log(TAG + request)
        // Final requests come from refresh or release: a refresh replaces all data, anything else
        // stores its page at the request offset. The end-of-list footer is shown only when
        // load-more is enabled and the data source reports the last page.
        if (request.isFinal) {
            if (request.refresh) {
                pager.resetData(outcome.value)
            } else {
                pager.putPage(outcome.value, request.offset)
            }
            footer.setLoadMoreEnabled(provider.isLoadMoreEnabled())
            if (provider.isLoadMoreEnabled()) if (pager.isLastPage(outcome)) footer.loadMoreEnd(provider.isLoadMoreEndGone)
        } else {
            pager.putPage(outcome.value, request.offset)
            if (pager.isLastPage(outcome)) {
                footer.loadMoreEnd(provider.isLoadMoreEndGone)
            } else {
                footer.loadMoreComplete()
            }
            // Restores the refresh control that onLoadMore switched off.
            loading.setRefreshEnabled(provider.isRefreshEnabled)
        }
    }

    override fun onLoadMore(loading: LoadingHelper) {
        // Pull-to-refresh stays off while a page loads; loadData or onError turns it back on for
        // non-final requests.
        loading.setRefreshEnabled(false)
        // The offset is the pager's current pageIndex; refresh and isFinal are left at
        // PageRequest's defaults.
        val request = PageRequest(
            offset = pager.pageIndex,
            loadSize = pager.pageSize,
            zeroIndex = pager.firstPage
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request)
        provider.startLoad(request)
    }

    override fun getLoadMoreFooter(): LoadMoreFooter =
        footer

    override fun getColumnCount(): Int =
        1

    override fun isPullToRefresh(): Boolean =
        false

    override fun getItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return null
    }

    override fun isRefreshing(): Boolean =
        false

    override fun setup(context: Context) {
        this.recyclerView = provider.getRecyclerView()
        this.layoutManager = provider.createLayoutManager(context)
        this.adapter = provider.getAdapter()
        this.itemDecoration = provider.createItemDecoration(context)
        this.footer = provider.getFooter()
        this.pager = provider.getDataSource()
        footer.setLoadMoreEnabled(provider.isLoadMoreEnabled())
        // The footer's trigger goes through provider.loadMore rather than calling onLoadMore
        // directly.
        footer.setOnLoadMoreListener {

            provider.loadMore()

        }
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(layoutManager)
        val decoration = itemDecoration
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * Like loadData, this casts loadParams to PageRequest. A failed final load only resyncs the
     * footer's enabled state, while a failed page load re-enables refresh and marks the footer as
     * failed.
     */
    override fun onError(error: Throwable, loadParams: LoadParams, loading: LoadingHelper) {
        log(TAG + loadParams + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error.message)


        if ((loadParams as PageRequest).isFinal) {
            footer.setLoadMoreEnabled(provider.isLoadMoreEnabled())
        } else {
            loading.setRefreshEnabled(provider.isRefreshEnabled)
            footer.loadMoreFail()
        }
    }

    override fun getPageSize(): Int =
        pager.pageSize

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun refresh() {
        // Starts from the provider's firstPage, so the returned data is handed to pager.resetData
        // in loadData.
        val request = PageRequest(
            offset = provider.firstPage,
            loadSize = provider.pageSize,
            zeroIndex = provider.firstPage,
            refresh = true,
            isFinal = true
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request)
        provider.startLoad(request)
    }

    override fun release() {
        // Same shape as refresh but flagged release instead of refresh.
        val request = PageRequest(
            offset = provider.firstPage,
            loadSize = provider.pageSize,
            zeroIndex = provider.firstPage,
            release = true,
            isFinal = true
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request)
        provider.startLoad(request)
    }

    /**
     * Builds a new SparsePageState on each call, whereas getListSource returns the pager obtained
     * once in setup.
     */
    override fun getDataSource(): DataSource<M> =
        SparsePageState(provider, provider.pageSize, provider.firstPage)

    override fun getPageIndex(): Int {
        return pager.currentPage
    }

    companion object {
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val INITIAL_PAGE: Int = 1

        const val DEBUG: Boolean = false

        const val PAGE_SIZE: Int = 20

        fun log(s: String) {
            // Intentionally a no-op: log output is disabled.
        }
    }
}
