package loading

import app.list.recycler.ListHost
import app.state.PageRequest

/** A load of the host's whole list: its first page, replacing the list when [isRefresh], with the data-loading view when [showLoading]. */
fun ListHost<*>.loadRequest(showLoading: Boolean = false, isRefresh: Boolean = true) = PageRequest(
    offset = firstPage,
    loadSize = pageSize,
    zeroIndex = firstPage,
    refresh = isRefresh,
    isFinal = true,
    showLoading = showLoading
)
