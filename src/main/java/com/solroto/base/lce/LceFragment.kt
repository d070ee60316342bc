/*
 * Base fragment for a paged list. One ListController is created lazily and reached through
 * presenter. It owns the adapter that subclasses fill in bindAdapter, and it receives each load
 * outcome or error together with the refresh view. Load requests that are not page requests are
 * turned into page requests before they go to the base class. Paging state comes from a
 * SparsePageState built from pageSize and firstPage, and rows reach the adapter through
 * submitList.
 */
package com.solroto.base.lce

import adapterhelper.AdapterLoadMoreFooter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import codec.StringDecoder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulFragment
import app.ui.expandable.LoadMoreFooter
import app.paging.DataSource
import app.paging.SparsePageState
import app.list.recycler.ListHost
import app.list.recycler.RecyclerConfig
import app.list.recycler.ListController
import app.state.LoadParams
import app.state.Outcome
import app.state.EventType
import app.state.PageRequest
import loading.loadRequest

abstract class LceFragment<VM : LceViewModel, B : ViewBinding>
    : StatefulFragment<VM, B, List<Any>>(), ListHost<Any> {

    // Presenter is created once, on first access.
    val presenterLazy = lazy { newPresenter }

    override fun initViews() {
        super.initViews()
        viewModel.enableNotFixedSizePage(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setup(requireContext())
    }

    override fun getDataSource(): DataSource<Any> {
        return SparsePageState(this, pageSize, firstPage)
    }

    override fun showData(data: List<Any>?) {
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }

    override fun getFooter(): LoadMoreFooter {
        // This assumes the presenter's adapter is a BaseBinderAdapter; with any other adapter the
        // cast throws.
        return (presenter.adapter as BaseBinderAdapter).run { AdapterLoadMoreFooter(this) }
    }

    /**
     * This returns the lazily cached instance, while newPresenter builds a new ListController on
     * every read, so callers go through presenter to share one controller.
     */
    override val presenter: RecyclerConfig<Any>
        get() = getCachedPagingHelper()

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return initAdapter(::bindAdapter)
    }

    abstract fun bindAdapter(adapter: AppAdapter)

    override fun onDataLoaded(outcome: Outcome<List<Any>>) {
        presenter.loadData(outcome, delegate.refreshView)
    }

    fun getCachedPagingHelper(): RecyclerConfig<Any> {
        return presenterLazy.value
    }

    override val newPresenter: RecyclerConfig<Any>
        get() = ListController(this)

    // The refresh panel and the error view ask for plain reloads: the list loads them as a reload of its first page
    override fun startLoad(type: LoadParams) = super.startLoad(type as? PageRequest ?: loadRequest((type as EventType).isDataLoading()))

    override fun onLoadError(e: Throwable, loadParams: LoadParams) {
        presenter.onError(e, loadParams, delegate.refreshView)
    }

    override fun submitList(list: List<Any>) {
        (presenter.adapter as BaseBinderAdapter).setList(list)
    }
}
