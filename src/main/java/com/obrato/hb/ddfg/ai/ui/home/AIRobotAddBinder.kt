/*
 * Binds the add-robot row of a list so that tapping it opens the add-robot dialog of the hosting
 * home fragment.
 */
package com.obrato.hb.ddfg.ai.ui.home

import adapter.AppViewBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.hb.ddfg.ai.databinding.AiItemRobotAddBinding
import app.text.setThrottledClickListener
import model.AddRobotItem

class AIRobotAddBinder : AppViewBindingBinder<AddRobotItem, AiItemRobotAddBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemRobotAddBinding>,
        data: AddRobotItem
    ) {
        // The cast throws unless the page interface is an AIHomeFragment.
        holder.itemView.setThrottledClickListener {
            (getPageInterface() as AIHomeFragment).showAddRobotDialog()
        }
    }

}
