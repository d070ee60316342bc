/*
 * Builds the main tab screen. The tab bar is attached to the fragment container with a holder
 * factory and TabRegistry's fragment factory, filled from TabRegistry.tabs on the default tag, and
 * set to report tab clicks to the agreement callback. In full mode the screen also hands the
 * welcome dialog to the fragment manager.
 */
package com.obrato.common_app.ui.main

import agreement.AgreementRegistry
import android.os.Bundle
import android.view.ViewGroup
import app.fragment.switcher.TabItem
import app.tabs.TabRegistry
import com.obrato.common_app.BaseApplication
import com.obrato.common_app.R
import com.obrato.common_app.databinding.ActivityMainBinding
import com.obrato.common_app.databinding.ItemTabBinding
import com.hb.ddfg.ui.widget.HBWelcomeDialog
import com.obrato.tabbar.TabHolder
import com.solroto.base.binding.BindingActivity
import app.tabs.TabItem as AppTabItem

/** The main screen: the app's tabs ([TabRegistry.tabs]) over the tab bar, on the default tab. */
class MainActivity : BindingActivity<ActivityMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tabBar.attach(supportFragmentManager, binding.container.id, ::TabItemHolder, TabRegistry::createFragment)
        binding.tabBar.onTabClickListener = { tag ->
            AgreementRegistry.callback?.onHomeClick(TabRegistry.tabs.indexOfFirst { it.tag == tag })
        }
        binding.tabBar.updateTabs(TabRegistry.tabs, false, TabRegistry.defaultTag)
        if (BaseApplication.isFullMode()) HBWelcomeDialog.showIfNeeded(supportFragmentManager)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The app's hook runs first; when it returns true, the back press goes no further.
        if (!BaseApplication.instance.shouldInterceptActivity(this)) super.onBackPressed()
    }

    /** A tab: its title over its icon, in the tab's colours, selected or not. */
    private class TabItemHolder(parent: ViewGroup) : TabHolder(parent, R.layout.itemTab) {
        private val binding = ItemTabBinding.bind(itemView)

        override fun bindItem(item: TabItem) {
            // Holders assume app TabItems; any other item type fails this cast.
            val tab = item as AppTabItem
            val selected = isTabSelected(tab.tag)
            binding.tabLabel.text = tab.label
            binding.tabLabel.setTextColor(if (selected) tab.selectedColor else tab.color)
            // Only the top drawable is set, and id 0 means none, so a tab without a selected icon
            // shows no icon while selected.
            binding.tabLabel.setCompoundDrawablesWithIntrinsicBounds(0, if (selected) tab.selectedIcon ?: 0 else tab.icon, 0, 0)
        }
    }
}
