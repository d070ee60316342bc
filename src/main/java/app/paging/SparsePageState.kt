/*
 * Paging store like PageState, but keyed in a SparseArray, so pages are joined in ascending page
 * number whatever order they arrive in. pageIndex moves to the next page once the current page
 * holds items. isLastPage compares the count of returned items with the request's load size.
 */
package app.paging

import android.util.SparseArray
import app.list.recycler.ListHost
import app.state.Outcome
import app.state.PageRequest

/**
 * 稀疏页面状态
 */
class SparsePageState<M>(val target: ListHost<M>, override val pageSize: Int, override val firstPage: Int) : DataSource<M> {
    private val pages = SparseArray<List<M>>()
    private val items = mutableListOf<M>()
    private var hasMore = false
    override var currentPage = firstPage

    override val pageIndex: Int
        get() = if (pages.get(currentPage)?.isNotEmpty() == true) currentPage + 1 else currentPage

    override fun putPage(list: List<M>?, page: Int) {
        currentPage = page
        pages.put(page, list ?: emptyList())
        rebuildItems()
    }

    override fun resetData(list: List<M>?) {
        currentPage = firstPage
        pages.clear()
        pages.put(firstPage, list ?: emptyList())
        rebuildItems()
    }

    override fun resetPage() {
        currentPage = firstPage
    }

    override fun isLastPage(outcome: Outcome<List<M>>): Boolean {
        // Needs the outcome to carry its PageRequest origin; a null origin throws, and another
        // origin type fails the cast.
        val request = outcome.origin!! as PageRequest
        val value = outcome.value
        // A null value counts as zero items; for example, a load size of 20 with 12 items returned
        // marks the last page.
        return (value ?: emptyList()).size < request.loadSize
    }

    fun rebuildItems() {
        items.clear()
        for (i in 0 until pages.size()) {
            items.addAll(pages.valueAt(i))
        }
        target.submitList(items)
    }
}
