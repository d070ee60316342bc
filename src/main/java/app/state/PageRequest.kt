/*
 * Requests are compared by value, so two requests with the same seven fields are equal.
 * showLoading takes precedence over refresh, so a PageRequest never has both flags set and always
 * reaches one of dispatchLoad's three paths.
 */
package app.state

/**
 * The load of one page of a list screen (the Lce screens): page [offset] of [loadSize] items, the first page being
 * [zeroIndex]. [refresh]: the page replaces the list; [isFinal]: a load of the whole list, not the next page;
 * [release]: the list lets its data go; [showLoading]: shown with the data-loading view.
 */
data class PageRequest(
    val offset: Int,
    val loadSize: Int,
    val zeroIndex: Int,
    val refresh: Boolean = false,
    val isFinal: Boolean = false,
    val release: Boolean = false,
    val showLoading: Boolean = false,
) : EventType {
    /**
     * Depends only on showLoading; refresh plays no part here.
     */
    override fun isDataLoading(): Boolean = showLoading

    /** A refresh without the data-loading view shows the refresh indicator. */
    override fun isRefreshing(): Boolean = refresh && !showLoading
}
