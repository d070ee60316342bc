/*
 * Keeps loaded pages keyed by page number and, after each change, sends their concatenation to the
 * ListHost as one list. putPage stores or replaces a single page. resetData drops every page
 * except a new first page. isLastPage returns hasMore, which callers set from outside.
 */
package app.paging

import app.list.recycler.ListHost
import app.state.Outcome

/**
 * 页面状态
 */
class PageState<M>(val target: ListHost<M>, override val pageSize: Int, override val firstPage: Int) : DataSource<M> {
    /**
     * LinkedHashMap keeps insertion order, so items follow the order pages were first put, not
     * page number: putting page 3 and then page 1 lists page 3 first, and replacing page 3 keeps
     * its slot.
     */
    private val pages = LinkedHashMap<Int, List<M>>()
    private val items = mutableListOf<M>()
    var hasMore = false
    override var currentPage = firstPage
    var loadedPage = firstPage

    override val pageIndex: Int
        get() = loadedPage

    fun rebuildItems() {
        items.clear()
        pages.values.forEach { items.addAll(it) }
        // The same items list instance is submitted every time, refilled in place.
        target.submitList(items)
    }

    override fun putPage(list: List<M>?, page: Int) {
        currentPage = page
        pages[page] = list ?: emptyList()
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
        return hasMore
    }
}
