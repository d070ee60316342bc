package app.ads.inline

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Defines a contract for ViewModels that manage a loading state (`actionLoading`)
 * to control UI elements during background operations.
 */
interface ActionLoadingViewModel {
    val actionLoading: MutableLiveData<LoadingState>

    /** Scope in which the blocks of this ViewModel are launched. */
    fun viewModelScope(): CoroutineScope

    /**
     * Observes this [actionLoading] and shows [loadingIndicator] (the loading overlay) while loading, hides it after.
     */
    fun enableActionLoading(owner: LifecycleOwner, loadingIndicator: LoadingIndicator?) {
        actionLoading.observe(owner) { loadingState ->
            if (loadingState.loading) {
                loadingIndicator?.show()
            } else {
                loadingIndicator?.hide()
            }
        }
    }

    fun <T> update(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T
    ): MutableLiveData<T> = update(data, block, null)

    /** Launches block in viewModelScope and stores its result into data */
    fun <T> update(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        onError: ((Throwable) -> Unit)?
    ): MutableLiveData<T> {
        viewModelScope().launch {
            try {
                data.value = block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            }
        }
        return data
    }

    fun <T> updateWithActionLoading(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T
    ): MutableLiveData<T> = updateWithActionLoading(data, block, null)

    /** Wrapper that stores block's result into data AND sets actionLoading to LOADING, then IDLE */
    fun <T> updateWithActionLoading(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        onError: ((Throwable) -> Unit)?
    ): MutableLiveData<T> {
        withActionLoading({ data.value = block() }, onError)
        return data
    }

    fun withActionLoading(block: suspend CoroutineScope.() -> Unit) =
        withActionLoading(block, null)

    /** Wrapper that sets actionLoading to LOADING while block runs, then back to IDLE */
    fun withActionLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        viewModelScope().launch {
            actionLoading.value = LoadingState.LOADING
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            } finally {
                actionLoading.value = LoadingState.IDLE
            }
        }
    }

}
