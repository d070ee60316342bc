/*
 * Pages are counted from firstPage and tracked in the mutable currentPage. Incoming lists may be
 * null, and whether loading should stop is decided from a load's Outcome.
 */
package app.paging

import app.state.Outcome

/** The pages of a list screen and the items they make, handed to the list as they change. */
interface DataSource<M> {
    val pageSize: Int
    val firstPage: Int
    var currentPage: Int

    /** The page to load next. */
    val pageIndex: Int

    fun putPage(list: List<M>?, page: Int)
    fun resetData(list: List<M>?)
    fun resetPage()
    fun isLastPage(outcome: Outcome<List<M>>): Boolean
}
