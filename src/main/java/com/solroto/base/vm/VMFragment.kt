/*
 * Base fragment that resolves a view model lazily by class, calls initViews once the view exists,
 * and observes LiveData against the view's lifecycle. Subclasses can change the view model class
 * or its store by overriding.
 */
package com.solroto.base.vm

import app.reflect.ViewBindingHelper
import app.state.Outcome
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import com.solroto.base.binding.BindingFragment
import kotlin.reflect.KClass

abstract class VMFragment<VM : BaseViewModel, B : ViewBinding> : BindingFragment<B>() {

    val viewModel: VM by createViewModelLazy()

    /**
     * By default the class is found by reflection on this fragment; override to supply it
     * directly.
     */
    open val viewModelClass: KClass<VM>
        get() = ViewBindingHelper.getViewModelKClass(this)

    // Scoped to the store from getFragmentViewModelStore(), built by the fragment's default factory
    fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(
            viewModelClass, { getFragmentViewModelStore() }, { defaultViewModelProviderFactory }
        )
    }

    /**
     * Override to return another store, such as the activity's, so the same view model instance is
     * shared.
     */
    open fun getFragmentViewModelStore(): ViewModelStore = viewModelStore

    abstract fun initViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun <T> observeLiveData(liveData: MutableLiveData<T>, block: (T) -> Unit) {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. This
        // only works between onCreateView and onDestroyView.
        liveData.observe(viewLifecycleOwner) {
            block(it)
        }
    }

    fun <T : Any> observeResult(
        liveData: MutableLiveData<Outcome<T>>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        liveData.observe(viewLifecycleOwner) {
            // The two checks are independent. An outcome that is neither success nor error calls
            // no callback.
            if (it.isSuccess) {
                onSuccess(it.value as T)
            }
            if (it.isError) {
                // Throws if an outcome marks itself as an error but carries a null error.
                onError(it.error!!)
            }
        }
    }
}
