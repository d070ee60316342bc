/*
 * Binds one RobotOverviewItem into a list row. The left and right values are shown as text, and
 * the rate is wrapped between "(" and a decoded suffix. A throttled tap on the feedback view calls
 * PrivacyNavigator.openPrivacyPolicy with the binder's context.
 */
package com.obrato.hb.ddfg.ai.ui.home

import adapter.AppViewBindingBinder
import app.text.setThrottledClickListener
import overview.RobotOverviewItem
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.hb.ddfg.ai.databinding.AiItemRobotOverviewBinding
import com.ixnovik.privacy.PrivacyNavigator
import codec.StringDecoder

class AiRobotOverviewBinder : AppViewBindingBinder<RobotOverviewItem, AiItemRobotOverviewBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemRobotOverviewBinding>,
        data: RobotOverviewItem
    ) {
        val binding = holder.viewBinding
        binding.tvLeftValue.text = data.leftValue.toString()
        binding.tvRightValue.text = data.rightValue.toString()
        binding.tvRate.text = "(" + data.rate + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.tvFeedback.setThrottledClickListener {
            PrivacyNavigator.openPrivacyPolicy(context)
        }
    }
}
