package com.solroto.base.lce

import adapterhelper.LoadMoreFooter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import codec.StringDecoder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulFragment
import app.ui.expandable.Expandable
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
    val presenterLazy = lazy { secondaryPresenter }

    override fun initViews() {
        super.initViews()
        viewModel.enableNotFixedSizePage(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setup(requireContext())
    }

    override fun getDataSource(): DataSource<Any> {
        return SparsePageState(this, itemCount, columnCount)
    }

    override fun showData(data: List<Any>?) {
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }

    override fun getFooter(): Expandable {
        return (presenter.adapter as BaseBinderAdapter).run { LoadMoreFooter(this) }
    }

    override val presenter: RecyclerConfig<Any>
        get() = getCachedPagingHelper()

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return initAdapter(::bindAdapter)
    }

    abstract fun bindAdapter(adapter: AppAdapter)

    override fun onDataLoaded(outcome: Outcome<List<Any>>) {
        presenter.loadData(outcome, delegate.callbacks)
    }

    fun getCachedPagingHelper(): RecyclerConfig<Any> {
        return presenterLazy.value
    }

    override val secondaryPresenter: RecyclerConfig<Any>
        get() = ListController(this)

    // The refresh panel and the error view ask for plain reloads: the list loads them as a reload of its first page
    override fun attachState(type: LoadParams) = super.attachState(type as? PageRequest ?: loadRequest((type as EventType).isDataLoading()))

    override fun onLoadError(e: Throwable, loadParams: LoadParams) {
        presenter.onError(e, loadParams, delegate.callbacks)
    }

    override fun submitList(list: List<Any>) {
        (presenter.adapter as BaseBinderAdapter).setList(list)
    }
}
