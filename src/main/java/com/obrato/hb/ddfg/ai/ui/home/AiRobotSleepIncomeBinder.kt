package com.obrato.hb.ddfg.ai.ui.home

import adapter.AppViewBindingBinder as RecordBinderBase
import model.RobotSleepIncomeItem
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.hb.ddfg.ai.databinding.AiItemRobotSleepIncomeBinding

class AiRobotSleepIncomeBinder : RecordBinderBase<RobotSleepIncomeItem, AiItemRobotSleepIncomeBinding>() {
    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemRobotSleepIncomeBinding>,
        item: RobotSleepIncomeItem
    ) {
        holder.viewBinding.tvLabel.text = item.label()
    }
}
