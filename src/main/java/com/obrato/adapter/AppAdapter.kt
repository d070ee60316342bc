/*
 * A BaseBinderAdapter with the load-more module. It keeps the AdapterOwner it was built with and
 * exposes it, and it looks up registered view types by item class.
 */
package com.obrato.adapter

import adapter.AdapterOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/** The list adapter of the base screens: item binders per type, with a load-more footer; knows the screen that made it. */
open class AppAdapter(private val owner: AdapterOwner) : BaseBinderAdapter(), LoadMoreModule {
    fun getOwner(): AdapterOwner = owner

    /** The view type of the items of [clazz] (the type its binder was registered under). */
    fun itemViewTypeOf(clazz: Class<*>): Int = findViewType(clazz)
}
