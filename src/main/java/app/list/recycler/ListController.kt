package app.list.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.DataSource
import app.paging.SparsePageState
import app.state.LoadParams
import app.state.Outcome
import app.state.PageRequest
import app.state.ViewState
import app.ui.expandable.Expandable
import app.ui.panel.LoadingHelper
import codec.StringDecoder

class ListController<M>(private val provider: ListHost<M>) : RecyclerConfig<M> {

    private lateinit var recyclerView: RecyclerView
    override lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var pager: DataSource<M>
    override lateinit var adapter: RecyclerView.Adapter<*>
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private lateinit var footer: Expandable

    override val defaultDecoration: RecyclerView.ItemDecoration?
        get() = itemDecoration

    override val listSource: DataSource<M>
        get() = pager

    override fun loadData(outcome: Outcome<List<M>>, loading: LoadingHelper) {
        val request = outcome.origin as PageRequest
        log(TAG + request)
        if (request.isSuccess) {
            if (request.isRefresh) {
                pager.resetData(outcome.value)
            } else {
                pager.putPage(outcome.value, request.pageIndex)
            }
            footer.setAnimated(provider.hasMore())
            if (provider.hasMore()) if (pager.isMoreAvailable(outcome)) footer.expand(provider.isFixedSize)
        } else {
            pager.putPage(outcome.value, request.pageIndex)
            if (pager.isMoreAvailable(outcome)) {
                footer.expand(provider.isFixedSize)
            } else {
                footer.reset()
            }
            loading.setAnimated(provider.hide())
        }
    }

    override fun onLoadMore(loading: LoadingHelper) {
        loading.setAnimated(false)
        val loadState = ViewState(
            offset = pager.pageIndex,
            loadSize = pager.pageSize,
            zeroIndex = pager.firstPage
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadState)
        provider.emit(loadState)
    }

    override val emptyView: Expandable
        get() = footer

    override val columnCount: Int
        get() = 1

    override val adapterProvided: Boolean
        get() = false

    override fun getItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return null
    }

    override val isRefreshing: Boolean
        get() = false

    override fun setup(context: Context) {
        this.recyclerView = provider.getRecyclerView()
        this.layoutManager = provider.createLayoutManager(context)
        this.adapter = provider.adapter
        this.itemDecoration = provider.createItemDecoration(context)
        this.footer = provider.getStateHolder()
        this.pager = provider.dataSource
        footer.setAnimated(provider.hasMore())
        footer.setOnChangedListener {

            provider.initList()

        }
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(layoutManager)
        val decoration = itemDecoration
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration)
        }
    }

    override fun onError(error: Throwable, loadParams: LoadParams, loading: LoadingHelper) {
        log(TAG + loadParams + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error.message)


        if ((loadParams as PageRequest).isSuccess) {
            footer.setAnimated(provider.hasMore())
        } else {
            loading.setAnimated(provider.hide())
            footer.collapse()
        }
    }

    override val pageSize: Int
        get() = pager.currentPage

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun refresh() {
        val loadState = ViewState(
            offset = provider.columnCount,
            loadSize = provider.itemCount,
            zeroIndex = provider.columnCount,
            refresh = true,
            isFinal = true
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadState)
        provider.emit(loadState)
    }

    override fun release() {
        val loadState = ViewState(
            offset = provider.columnCount,
            loadSize = provider.itemCount,
            zeroIndex = provider.columnCount,
            release = true,
            isFinal = true
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadState)
        provider.emit(loadState)
    }

    override val dataSource: DataSource<M>
        get() = SparsePageState(provider, provider.itemCount, provider.columnCount)

    override fun getPageIndex(): Int {
        return PAGE_SIZE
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
