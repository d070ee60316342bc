/*
 * Binds a sleep income row by setting its label text from the item's label(), with no listeners or
 * shared state.
 */
package com.obrato.hb.ddfg.ai.ui.home

import adapter.AppViewBindingBinder
import model.RobotSleepIncomeItem
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.hb.ddfg.ai.databinding.AiItemRobotSleepIncomeBinding

class AiRobotSleepIncomeBinder : AppViewBindingBinder<RobotSleepIncomeItem, AiItemRobotSleepIncomeBinding>() {
    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemRobotSleepIncomeBinding>,
        data: RobotSleepIncomeItem
    ) {
        // label() is read again on every bind, so a recycled row never keeps an older label.
        holder.viewBinding.tvLabel.text = data.label()
    }
}
