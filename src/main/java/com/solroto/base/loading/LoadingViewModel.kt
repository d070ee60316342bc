/*
 * Base view model supplying a loading-state holder and a coroutine scope that is cancelled when
 * the view model is cleared.
 */
package com.solroto.base.loading

import app.ads.inline.ActionLoadingViewModel
import app.ads.inline.LoadingState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solroto.base.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

abstract class LoadingViewModel : BaseViewModel(), ActionLoadingViewModel {

    /**
     * Created on first access, then reused, so actionLoading always returns the same instance.
     */
    private val _actionLoading: MutableLiveData<LoadingState> by lazy { MutableLiveData() }

    override val actionLoading: MutableLiveData<LoadingState>
        get() = _actionLoading

    override fun viewModelScope(): CoroutineScope {
        return viewModelScope
    }

}
