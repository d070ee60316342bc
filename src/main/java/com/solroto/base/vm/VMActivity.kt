/*
 * Builds the activity's ViewModel lazily from a class resolved by reflection and offers LiveData
 * observer helpers bound to the activity's lifecycle; initViews runs in onCreate after the
 * superclass setup.
 */
package com.solroto.base.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.reflect.ViewBindingHelper
import app.state.Outcome
import com.solroto.base.binding.BindingActivity
import kotlin.reflect.KClass

abstract class VMActivity<VM : BaseViewModel, B : ViewBinding> : BindingActivity<B>() {
    /**
     * Built during construction, so getViewModelClass runs before subclass fields are initialized;
     * the store and factory lambdas run only on the first read of viewModel.
     */
    val viewModelLazy: Lazy<VM> = createViewModelLazy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    abstract fun initViews()

    val viewModel: VM
        get() = resolveViewModel()

    open fun getViewModelClass(): KClass<VM> = ViewBindingHelper.getViewModelKClass(this)

    fun resolveViewModel(): VM {
        return viewModelLazy.value
    }

    fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(
            getViewModelClass(),
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )
    }

    fun <T> MutableLiveData<T>.observeData(action: (T) -> Unit) {
        observe(this@VMActivity) {
            action(it)
        }
    }

    // Success and error are checked independently, so both callbacks may run for one value
    fun <T> MutableLiveData<Outcome<T>>.observeResult(
        success: (T) -> Unit,
        error: (Throwable) -> Unit
    ) {
        observe(this@VMActivity) {
            if (it.isSuccess) success(it.value as T)
            // error!! throws if an Outcome reports isError while its error is null.
            if (it.isError) error(it.error!!)
        }
    }
}
