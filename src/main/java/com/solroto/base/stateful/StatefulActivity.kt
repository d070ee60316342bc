package com.solroto.base.stateful

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.state.EventSink
import app.state.LoadParams
import app.state.Outcome
import state.RefreshState
import state.dispatchLoad
import app.view.AnimatedView
import app.view.DataLoadingCallback
import view.LoadingStateDelegate
import com.solroto.base.databinding.BaseErrorViewBinding
import com.solroto.base.loading.LoadingActivity

abstract class StatefulActivity<VM : StatefulViewModel<M>, B : ViewBinding, M> :
    LoadingActivity<VM, B>(), AnimatedView, EventSink<M> {

    abstract fun showData(data: M?)

    // Created on first use from getHelper()
    private val stateProvider: Lazy<DataLoadingCallback> = lazy { getHelper() }

    private val state get() = stateProvider.value

    override fun getStateHolder(): DataLoadingCallback = state

    override fun initViews() {
        super.initViews()

        viewModel.enableDataLoading(this, this)
        viewModel.enableRefreshLoading(this, this)

        viewModel.data.observeAnyState {
            if (isSuccess) {
                onDataLoaded(this)
            } else {
                onLoadError(error!!, origin!!)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return createTransition(this, super.createContentView(inflater, container))
    }

    override fun onDataLoaded(outcome: Outcome<M>) {
        showData(outcome.value)
    }

    override fun onLoadError(e: Throwable, origin: LoadParams) {
        e.printStackTrace()
    }

    override fun attachState(type: LoadParams) = dispatchLoad(type as RefreshState, viewModel)

    // Error view with a reload button; hidden until an error is shown
    override fun createView(context: Context): View =
        BaseErrorViewBinding.inflate(layoutInflater).apply {
            tvReload.setOnClickListener { dismiss() }
        }.root.also {
            it.visibility = View.GONE
        }

    override fun getHelper(): DataLoadingCallback = LoadingStateDelegate(this)
}
