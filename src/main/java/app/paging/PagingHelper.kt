/*
 * Builds a PageState from a host's page size and first page, and passes a host's data source to a
 * block after a cast that throws when it is another type.
 */
package app.paging

import app.list.recycler.ListHost

/**
 * 分页辅助
 */
object PagingHelper {
    @JvmStatic
    fun <M> withPageState(host: ListHost<M>, block: (PageState<*>) -> Unit) {
        val state = host.presenter.dataSource as PageState<*>
        block.invoke(state)
    }

    @JvmStatic
    fun <M> createPageState(host: ListHost<M>): PageState<M> {
        return PageState(host, host.pageSize, host.firstPage)
    }
}
