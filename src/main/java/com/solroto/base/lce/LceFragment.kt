package com.solroto.base.lce

import adapterhelper.AdapterListenerImpl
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
import recycler.RecyclerPresenter
import app.state.LoadParams
import app.state.Outcome

abstract class LceFragment<VM : LceViewModel, B : ViewBinding>
    : StatefulFragment<VM, B>(), ListHost<Any> {

    // Presenter is created once, on first access.
    val viewModelLazy = lazy { getSecondaryPresenter() }

    override fun initViews() {
        super.initViews()
        viewModel.enableNotFixedSizePage(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().setup(requireContext())
    }

    override fun getDataSource(): DataSource<Any> {
        return SparsePageState(this, getItemCount(), getColumnCount())
    }

    override fun setData(list: List<Any>?) {
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }

    override fun getStateHolder(): Expandable {
        return (getPresenter().adapter as BaseBinderAdapter).run { AdapterListenerImpl(this) }
    }

    override fun getPresenter(): RecyclerConfig<Any> {
        return getCachedPagingHelper()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return initAdapter(::bindAdapter)
    }

    abstract fun bindAdapter(a: AppAdapter)

    override fun dispatchResult(res: Outcome) {
        getPresenter().loadData(res, delegate.callbacks)
    }

    fun getCachedPagingHelper(): RecyclerConfig<Any> {
        return viewModelLazy.value
    }

    override fun getSecondaryPresenter(): RecyclerConfig<Any> {
        return RecyclerPresenter(this)
    }

    override fun loadError(e: Throwable, loadParams: LoadParams) {
        getPresenter().onError(e, loadParams, delegate.callbacks)
    }

    override fun submitList(list: List<Any>) {
        (getPresenter().adapter as BaseBinderAdapter).`丨1iIlLll丨`(list)
    }
}
