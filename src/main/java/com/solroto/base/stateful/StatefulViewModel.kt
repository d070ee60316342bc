/*
 * Lazily creates three LiveData holders, for the initial-load style, the refresh toggle and the
 * loaded Outcome, and exposes them as the LoadableViewModel properties, so subclasses post into
 * the same instances that observers read.
 */
package com.solroto.base.stateful

import androidx.lifecycle.MutableLiveData
import app.state.Outcome
import app.view.LoadableViewModel
import app.view.StyleState
import app.view.ToggleState
import com.solroto.base.loading.LoadingViewModel

/**
 * 带有加载状态的VM
 */
abstract class StatefulViewModel<M> : LoadingViewModel(), LoadableViewModel<M> {

    // 初始数据加载状态
    private val _dataLoading by lazy {
        MutableLiveData<StyleState>()
    }

    // 刷新加载状态
    private val _refreshLoading by lazy {
        MutableLiveData<ToggleState>()
    }

    // 数据
    private val _data: MutableLiveData<Outcome<M>> by lazy { MutableLiveData<Outcome<M>>() }

    /**
     * Each getter returns the backing mutable instance itself, which is built on its first read.
     */
    override val data: MutableLiveData<Outcome<M>> get() = _data

    override val dataLoading: MutableLiveData<StyleState> get() = _dataLoading

    override val refreshLoading: MutableLiveData<ToggleState> get() = _refreshLoading
}
