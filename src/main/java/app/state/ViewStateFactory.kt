/*
 * Builds a ViewState from a ListHost's sizes plus caller-given flags and extras.
 */
package app.state

import android.os.Bundle
import app.list.recycler.ListHost

object ViewStateFactory {
    /**
     * stateId and pageSize both come from host.pageSize, and retryCount from host.columns;
     * pageSize 20 and columns 2 give id 20, retries 2.
     */
    fun create(
        host: ListHost<out Any>,
        loading: Boolean = false,
        enabled: Boolean = false,
        finished: Boolean = false,
        extras: Bundle = Bundle()
    ): ViewState =
        ViewState(
            stateId = host.pageSize,
            retryCount = host.columns,
            pageSize = host.pageSize,
            isLoadingFlag = loading,
            isEnabled = enabled,
            isFinished = finished,
            bundleRef = extras
        )
}
