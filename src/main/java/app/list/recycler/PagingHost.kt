/*
 * Lets a view model load lists of items by page request, and copies each new toggle state it posts
 * into the paging state of a list's configuration.
 */
package app.list.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.paging.PageState
import app.state.LoadParams
import app.state.PageRequest
import app.view.LoadableViewModel
import codec.StringDecoder

interface PagingHost<M : Any> : LoadableViewModel<List<M>> {

    val pagingModel: MutableLiveData<ToggleState>

    suspend fun loadData(request: PageRequest): List<M>

    /**
     * Only a PageRequest can pass through; any other LoadParams fails the cast with a
     * ClassCastException.
     */
    suspend override fun loadData(params: LoadParams): List<M> = loadData(params as PageRequest)

    fun enableNotFixedSizePage(viewOwner: LifecycleOwner, list: ListHost<*>) {
        // The observer lives as long as viewOwner's lifecycle, and it reads listSource again on
        // each update.
        pagingModel.observe(viewOwner, Observer { state ->
            val source = list.presenter.listSource
            if (source is PageState<*>) {
                source.loadedPage = state.count
                source.hasMore = state.enabled
            } else {
                throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        })
    }
}
