package app.list.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.DataSource
import app.state.LoadParams
import app.ui.expandable.LoadMoreFooter
import app.ui.panel.LoadingHelper

/**
 * A screen that shows a list through a [RecyclerConfig] (the Lce screens): it gives the list its views, adapter,
 * footer and pages, takes the items to show, and starts the loads that the list asks for.
 */
interface ListHost<Model> {

    /** The list's configuration, made once from [newPresenter]. */
    val presenter: RecyclerConfig<Model>

    /** Makes the list's configuration. */
    val newPresenter: RecyclerConfig<Model>

    fun getRecyclerView(): RecyclerView

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /** The list's decoration; null for none. */
    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? = null

    fun getAdapter(): RecyclerView.Adapter<*>

    /** The load-more footer. */
    fun getFooter(): LoadMoreFooter

    fun getDataSource(): DataSource<Model>

    /** Shows the items. */
    fun submitList(list: List<Model>)

    /** The items of a page. */
    val pageSize: Int get() = ListController.PAGE_SIZE

    /** The first page's index. */
    val firstPage: Int get() = ListController.INITIAL_PAGE

    /** Whether the list loads further pages through its footer. */
    fun isLoadMoreEnabled(): Boolean = false

    /** Whether the footer goes once the last page is in. */
    val isLoadMoreEndGone: Boolean get() = false

    /** The refresh panel. */
    val refreshView: LoadingHelper

    /** Whether pull-to-refresh stays on after a load. */
    val isRefreshEnabled: Boolean

    /** The footer asks for the next page. */
    fun loadMore() = presenter.onLoadMore(refreshView)

    /** Starts a load. */
    fun startLoad(type: LoadParams)
}
