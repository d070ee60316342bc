/*
 * Drives a paged list screen whose list work is done by one cached ListController, set up in
 * onCreate, while initViews calls enableNotFixedSizePage on the view model. Load requests are
 * turned into page requests, and results and errors go to the controller together with the
 * delegate's refresh view. The adapter comes from initAdapter, with subclasses filling it in
 * onBindAdapter, and rows reach the screen through the controller's adapter, so showData throws
 * instead.
 */
package com.solroto.base.lce

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.state.LoadParams
import app.state.Outcome
import app.state.EventType
import app.state.PageRequest
import app.ui.expandable.LoadMoreFooter
import app.paging.DataSource
import app.paging.SparsePageState
import adapterhelper.AdapterLoadMoreFooter
import app.list.recycler.ListHost
import app.list.recycler.RecyclerConfig
import app.list.recycler.ListController
import loading.loadRequest
import codec.StringDecoder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulActivity

/**
 * 列表加载view与P交互机制的具体实现
 */
@Suppress("LeakingThis", "unused")
abstract class LceActivity <VM : LceViewModel, B : ViewBinding> : StatefulActivity<VM, B, List<Any>>(), ListHost<Any> {
    /**
     * newPresenter makes a new ListController on every read; this lazy keeps the first one so
     * presenter always returns the same instance.
     */
    private val presenterLazy: RecyclerConfig<Any> by lazy { newPresenter }
    
    override val newPresenter: RecyclerConfig<Any>
        get() = ListController(this)
    
    override val presenter: RecyclerConfig<Any>
        get() = presenterLazy
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setup(this)
    }
    
    override fun initViews() {
        super.initViews()
        resolveViewModel().enableNotFixedSizePage(this, this)
    }
    
    /**
     * Pages start at firstPage, with pageSize items asked for each page.
     */
    override fun getDataSource(): DataSource<Any> {
        return SparsePageState(this, pageSize, firstPage)
    }
    
    override fun showData(data: List<Any>?) {
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@LceActivity::class.java.simpleName)
    }
    
    override fun onDataLoaded(data: Outcome<List<Any>>) {
        presenter.loadData(data, delegate.refreshView)
    }
    
    /**
     * 配置适配器
     *
     * @param adapter 适配器
     */
    abstract fun onBindAdapter(adapter: AppAdapter)
    
    // The refresh panel and the error view ask for plain reloads: the list loads them as a reload of its first page
    override fun startLoad(type: LoadParams) = super.startLoad(type as? PageRequest ?: loadRequest((type as EventType).isDataLoading()))

    override fun onLoadError(e: Throwable, paging: LoadParams) {
        presenter.onError(e, paging, delegate.refreshView)
    }
    
    override fun getFooter(): LoadMoreFooter {
        // Both this and submitList cast the controller's adapter to BaseBinderAdapter, so any
        // other adapter type fails with ClassCastException.
        return AdapterLoadMoreFooter(presenter.adapter as BaseBinderAdapter)
    }
    
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return initAdapter { adapter -> onBindAdapter(adapter) }
    }
    
    override fun submitList(list: List<Any>) {
        (presenter.adapter as BaseBinderAdapter).setList(list)
    }
}
