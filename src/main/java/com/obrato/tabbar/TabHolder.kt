/*
 * A base view holder for one tab. Subclasses draw a TabItem in bindItem, and bind routes clicks
 * back to the owning TabAdapter. That adapter must be set through setAdapter, as
 * TabAdapter.onCreateViewHolder does, before any click or isTabSelected call.
 */
package com.obrato.tabbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fragment.switcher.TabItem

abstract class TabHolder : RecyclerView.ViewHolder {
    private lateinit var adapter: TabBar.TabAdapter

    constructor(itemView: View) : super(itemView)

    constructor(parent: ViewGroup?, layoutResId: Int) : this(inflate(parent, layoutResId))

    fun bind(item: TabItem) {
        // The listener is set again on every bind because a recycled holder may show a different
        // item.
        itemView.setOnClickListener { adapter.onItemClick(item) }
        bindItem(item)
    }

    abstract fun bindItem(item: TabItem)

    fun setAdapter(adapter: TabBar.TabAdapter) {
        this.adapter = adapter
    }

    fun isTabSelected(tag: String): Boolean {
        return getAdapter().isCurrentTab(tag)
    }

    fun getAdapter(): TabBar.TabAdapter {
        return adapter
    }

    companion object {
        private fun inflate(parent: ViewGroup? = null, layoutResId: Int): View {
            // parent must be non-null despite its type. attachToRoot is false because RecyclerView
            // adds the view itself.
            return LayoutInflater.from(parent?.context!!)
                .inflate(layoutResId, parent, false)
        }
    }
}
