/*
 * Gets the dialog's ViewModel lazily from an overridable store and observes LiveData through the
 * view lifecycle, calling initViews in onViewCreated once the view exists.
 */
package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import app.reflect.ViewBindingHelper
import app.state.Outcome
import com.solroto.base.binding.BindingDialogFragment
import kotlin.reflect.KClass

abstract class VMDialogFragment<VM : BaseViewModel, B : ViewBinding> : BindingDialogFragment<B>() {
    /**
     * Created at construction, so getViewModelClass must not depend on subclass state; the store
     * is resolved only when viewModel is first read.
     */
    val viewModelLazy: Lazy<VM> = createViewModelLazy()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()

    open fun getViewModelClass(): KClass<VM> = ViewBindingHelper.getViewModelKClass(this)

    val viewModel: VM
        get() = viewModelLazy.value

    fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(
            getViewModelClass(),
            { resolveViewModelStore() },
            { defaultViewModelProviderFactory }
        )
    }

    /**
     * Overriding this changes which store holds the ViewModel, so returning another owner's store
     * shares one instance with that owner.
     */
    open fun resolveViewModelStore(): ViewModelStore = viewModelStore

    fun <T> MutableLiveData<T>.observeData(action: (T) -> Unit) {
        // Observers detach when the view is destroyed; calling this before onCreateView or after
        // onDestroyView throws, because viewLifecycleOwner is unavailable then.
        observe(viewLifecycleOwner) {
            action(it)
        }
    }

    // Success and error are checked independently, so both callbacks may run for one value
    fun <T> MutableLiveData<Outcome<T>>.observeResult(
        success: (T) -> Unit,
        error: (Throwable) -> Unit
    ) {
        observe(viewLifecycleOwner) {
            if (it.isSuccess) success(it.value as T)
            if (it.isError) error(it.error!!)
        }
    }
}
