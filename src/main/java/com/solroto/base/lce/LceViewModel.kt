/*
 * Base view model for paged lists: pagingModel exposes one LiveData of ToggleState, created on
 * first read and returned on each later read.
 */
package com.solroto.base.lce

import androidx.lifecycle.MutableLiveData
import com.solroto.base.stateful.StatefulViewModel
import app.list.recycler.PagingHost
import app.list.recycler.ToggleState

abstract class LceViewModel
    : StatefulViewModel<List<Any>>(), PagingHost<Any> {

    private val _pagingModel: MutableLiveData<ToggleState> by lazy { MutableLiveData() }

    override val pagingModel: MutableLiveData<ToggleState>
        get() = _pagingModel

}
