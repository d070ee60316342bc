/*
 * Defines a contract for view models that load one model type and report two kinds of progress, a
 * main data load and a refresh. The two enable methods attach lifecycle-bound observers that turn
 * state changes into listener calls. The two with methods run a suspending block in the
 * implementer's scope, setting a loading state before it and a finished or error state after it.
 */
package app.view

import app.state.LoadParams
import app.state.Outcome
import app.ui.panel.LoadingListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface LoadableViewModel<M> {
    val dataLoading: MutableLiveData<StyleState>
    val refreshLoading: MutableLiveData<ToggleState>
    val data: MutableLiveData<Outcome<M>>

    fun enableDataLoading(owner: LifecycleOwner, callback: DataLoadingCallback?) {
        dataLoading.observe(owner) { state ->
            when (state.mode) {
                // Only these three modes reach the callback; any other mode value is ignored.
                StyleState.MODE_LOADING -> callback?.onLoading()
                StyleState.MODE_LOADED -> callback?.onLoaded()
                StyleState.MODE_ERROR -> callback?.onError(state.label)
            }
        }
    }

    fun enableRefreshLoading(owner: LifecycleOwner, listener: LoadingListener?) {
        refreshLoading.observe(owner) { state ->
            if (state.visible) {
                listener?.onRefreshStarted()
            } else listener?.onRefreshFinished(state.animated)
        }
    }

    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)?) {
        viewModelScope().launch {
            // Assigning value rather than posting it requires the scope's coroutines to run on the
            // main thread.
            refreshLoading.value = ToggleState.visible()
            // runCatching catches every Throwable, including cancellation, so a cancelled scope
            // also ends in the error branch.
            runCatching {
                block()
                // Reached only if block returns normally; success hides with animation, failure
                // hides without.
                refreshLoading.value = ToggleState(false, true)
            }.getOrElse {
                it.printStackTrace()
                refreshLoading.value = ToggleState(false, false)
                onError?.invoke(it)
            }
        }
    }

    fun withDataLoading(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)?) {
        viewModelScope().launch {
            dataLoading.value = StyleState.loading()
            runCatching {
                block()
                dataLoading.value = StyleState.loaded()
            }.getOrElse {
                it.printStackTrace()
                // The exception message may be null and becomes the label unchanged.
                dataLoading.value = StyleState(StyleState.MODE_ERROR, it.message)
                onError?.invoke(it)
            }
        }
    }

    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit) {
        withRefreshLoading(block, null)
    }

    fun withDataLoading(block: suspend CoroutineScope.() -> Unit) {
        withDataLoading(block, null)
    }

    fun viewModelScope(): CoroutineScope

    /**
     * Exceptions from loadData propagate here rather than being wrapped in an Outcome.
     */
    suspend fun load(params: LoadParams): Outcome<M> = Outcome.success(params, loadData(params))

    suspend fun loadData(params: LoadParams): M
}
