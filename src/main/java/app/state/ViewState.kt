/*
 * An immutable paging state whose overridden properties satisfy PageRequest; each getter method
 * returns one of those properties unchanged.
 */
package app.state

import android.os.Bundle

data class ViewState(
    override val stateId: Int,
    override val retryCount: Int,
    override val pageSize: Int,
    override val isLoadingFlag: Boolean = false,
    override val isEnabled: Boolean = false,
    override val isFinished: Boolean = false,
    override val bundleRef: Bundle = Bundle()
) : PageRequest {

    fun getId(): Int = stateId

    fun isLoadingState(): Boolean = isLoadingFlag

    fun isRefreshEnabled(): Boolean = isEnabled

    fun isDone(): Boolean = isFinished

    fun getRetries(): Int = retryCount

    fun readPageSize(): Int = pageSize

    /**
     * Returns the stored Bundle instance itself, so changes made through it show in this state.
     */
    fun getBundle(): Bundle = bundleRef
}
