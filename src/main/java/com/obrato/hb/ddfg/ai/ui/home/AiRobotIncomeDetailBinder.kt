/*
 * Fills one list row for a robot income record. The label joins the formatted timestamp, the type
 * name looked up in RobotRepository, a decoded segment, the record's name and a closing
 * parenthesis. The points field shows the amount with a leading plus sign and a decoded suffix.
 */
package com.obrato.hb.ddfg.ai.ui.home

import adapter.AppViewBindingBinder
import codec.StringDecoder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.hb.ddfg.ai.databinding.AiItemRobotDetailBinding
import model.RobotIncomeItem
import repository.RobotRepository
import app.time.DateTimeUtils

class AiRobotIncomeDetailBinder : AppViewBindingBinder<RobotIncomeItem, AiItemRobotDetailBinding>() {
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemRobotDetailBinding>, data: RobotIncomeItem) {
        holder.viewBinding.tvLabel.text =
            DateTimeUtils.formatTimestamp(data.time) + " " + RobotRepository.typeName(data.type) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.name + ")"
        holder.viewBinding.tvPoints.text = "+" + data.points + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
