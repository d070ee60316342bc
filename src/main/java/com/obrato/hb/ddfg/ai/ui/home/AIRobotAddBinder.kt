package com.obrato.hb.ddfg.ai.ui.home

import adapter.AppViewBindingBinder as RecordBinderBase
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.hb.ddfg.ai.databinding.AiItemRobotAddBinding
import app.text.setThrottledClickListener as singleClick
import model.AddRobotItem

class AIRobotAddBinder : RecordBinderBase<AddRobotItem, AiItemRobotAddBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemRobotAddBinding>,
        data: AddRobotItem
    ) {
        holder.itemView.singleClick {
            (getPageInterface() as AIHomeFragment).showAddRobotDialog()
        }
    }

}
