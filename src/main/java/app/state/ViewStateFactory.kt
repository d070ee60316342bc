package app.state

import android.os.Bundle
import app.list.recycler.ListHost

object ViewStateFactory {
    fun create(
        h: ListHost<out Any>,
        loading: Boolean = false,
        enabled: Boolean = false,
        finished: Boolean = false,
        extras: Bundle = Bundle()
    ): ViewState =
        ViewState(
            stateId = h.pageSize,
            retryCount = h.columns,
            pageSize = h.pageSize,
            isLoadingFlag = loading,
            isEnabled = enabled,
            isFinished = finished,
            bundleRef = extras
        )
}
