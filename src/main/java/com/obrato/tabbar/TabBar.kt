/*
 * A RecyclerView that shows a row of tabs, one grid column each, and switches fragments in a
 * container through a FragmentSwitcher. attach must run before updateTabs, which replaces the tab
 * list, removes fragments of dropped tabs and later selects a default tab. A click goes from a
 * TabHolder to TabAdapter.onItemClick and then to onTabSelected, which either fires the reselect
 * listener or shows the new tab and rebinds every holder. Selection lives only in the controller's
 * currentTag, which holders read through the adapter.
 */
package com.obrato.tabbar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.R
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.switcher.FragmentSwitcher
import app.fragment.switcher.TabItem
import codec.StringDecoder

class TabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {
    private lateinit var controller: FragmentSwitcher
    private val tabs = mutableListOf<TabItem>()
    private val adapter = TabAdapter()
    private var initialized = false
    var onTabChangeListener: ((String) -> Unit)? = null
    var onTabClickListener: ((String) -> Unit)? = null
    var onTabReSelectListener: ((String) -> Unit)? = null

    private lateinit var holderFactory: (ViewGroup) -> TabHolder


    fun attach(
        supportFragmentManager: FragmentManager,
        containerId: Int,
        holderFactory: (ViewGroup) -> TabHolder,
        fragmentFactory: (String) -> Fragment
    ) {
        this.holderFactory = holderFactory
        this.controller = FragmentSwitcher(supportFragmentManager, containerId, fragmentFactory)
        initialized = true

    }

    private fun selectTab(tag: String, args: Bundle?) {
        controller.show(tag, tabs.map { it.tag }, args)
        adapter.notifyDataSetChanged() // Refresh to show selection
        onTabChangeListener?.invoke(tag)
    }

    val currentTab: String? get() = controller.currentTag

    fun updateTabs(tabs: List<TabItem>, remove: Boolean, defaultTab: String) {
        // Only attach sets this flag, so the tab list cannot be replaced before the controller and
        // holder factory exist.
        if (!initialized) throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Each old tab missing from the new list (by equals) loses its fragment; when remove is
        // true, every old tab's fragment is removed, even for tabs that stay.
        this.tabs.forEach { oldTab ->
            if (!tabs.contains(oldTab))
                controller.remove(oldTab.tag)
            else if (remove)
                controller.remove(oldTab.tag)
        }
        this.tabs.clear()
        this.tabs.addAll(tabs)
        // One span per tab keeps all tabs in a single row, so three tabs give a span count of 3.
        // GridLayoutManager needs at least one span, so an empty list fails here.
        layoutManager = GridLayoutManager(context, tabs.size)
        setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // Selection waits for the view's message queue. If defaultTab already equals currentTab,
        // the reselect listener fires instead of a switch.
        post {
            onTabSelected(defaultTab)
        }
    }

    fun onTabSelected(tag: String, args: Bundle? = null) {
        if (this.currentTab == tag) {
            notifyTabReSelected(tag)
        } else {
            selectTab(tag, args)
        }
    }

    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    private fun notifyTabReSelected(tag: String) {
        onTabReSelectListener?.invoke(tag)
    }

    fun getCurrentFragment(): Fragment? {
        return controller.currentFragment
    }

    inner class TabAdapter : RecyclerView.Adapter<TabHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
            val holder = holderFactory(parent)
            holder.setAdapter(this)
            return holder
        }

        override fun onBindViewHolder(holder: TabHolder, position: Int) {
            holder.bind(tabs[position])
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * The click listener runs before selection, so it is called for both new and repeated
         * taps.
         */
        fun onItemClick(item: TabItem) {
            onTabClickListener?.invoke(item.tag)
            onTabSelected(item.tag)
        }

        fun isCurrentTab(tag: String): Boolean {
            return currentTab == tag
        }
    }
}
