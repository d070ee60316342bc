/*
 * dispatchLoad picks its path from these two flags and does nothing when both are true.
 */
package app.state

/** A load request that says how it is shown: with the data-loading view, with the refresh indicator, or plainly. */
interface EventType : LoadParams {
    fun isRefreshing(): Boolean
    fun isDataLoading(): Boolean
}
