/*
 * Fragment version of the stateful screen base, wiring a StatefulViewModel to display and error
 * handling. In initViews the fragment enables data and refresh loading on the view model, passing
 * itself twice. It then watches viewModel.data through observeLiveData, sending successful
 * outcomes to showData and failures to onLoadError. The delegate and state holder are a single
 * LoadingStateDelegate made lazily by getHelper. The error view's reload button calls retry, and
 * show and hide control the action-loading overlay.
 */
package com.solroto.base.stateful

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.state.EventSink
import app.state.LoadParams
import app.state.Outcome
import app.state.EventType
import app.state.dispatchLoad
import app.view.AnimatedView
import app.view.DataLoadingCallback
import app.view.LoadingStateDelegate
import com.solroto.base.databinding.BaseErrorViewBinding
import com.solroto.base.loading.LoadingFragment

abstract class StatefulFragment<VM : StatefulViewModel<M>, B : ViewBinding, M> :
    LoadingFragment<VM, B>(), AnimatedView, EventSink<M> {

    abstract fun showData(data: M?)

    // Created on first use from getHelper()
    private val stateProvider: Lazy<LoadingStateDelegate> = lazy { getHelper() }

    override fun initViews() {
        super.initViews()

        viewModel.enableDataLoading(this, this)
        viewModel.enableRefreshLoading(this, this)

        observeLiveData(viewModel.data) {
            if (it.isSuccess) {
                onDataLoaded(it)
            } else {
                // The !! operators throw if a failed outcome lacks its error or origin.
                onLoadError(it.error!!, it.origin!!)
            }
        }
    }

    override fun onDataLoaded(outcome: Outcome<M>) {
        showData(outcome.value)
    }

    override fun onLoadError(e: Throwable, origin: LoadParams) {
        e.printStackTrace()
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
        super.inflateView(inflater, container).let { createTransition(requireContext(), it) }

    // Error view with a reload button; hidden until an error is shown
    override fun createErrorView(context: Context): View =
        BaseErrorViewBinding.inflate(layoutInflater).apply {
            tvReload.setOnClickListener { retry() }
        }.root.also {
            // The error view starts as GONE, so it takes no layout space until shown.
            it.visibility = View.GONE
        }

    /**
     * The cast fails with ClassCastException for any LoadParams that is not an EventType.
     */
    override fun startLoad(type: LoadParams) = dispatchLoad(type as EventType, viewModel)

    override fun getHelper(): LoadingStateDelegate = LoadingStateDelegate(this)

    // show()/hide() of both the action-loading host and AnimatedView: here the action-loading overlay
    override fun show() = showActionLoading()

    override fun hide() = hideActionLoading()

    /**
     * This returns the same lazily created delegate, so the state holder and the delegate are one
     * object.
     */
    override fun getStateHolder(): DataLoadingCallback = delegate

    override val delegate:
            LoadingStateDelegate get() = stateProvider.value
}
