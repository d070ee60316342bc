/*
 * Binds one ChatEntry into a chat row (icon, title, description, pinned marker and a short time)
 * and opens that chat when the row is tapped. The fragment registers it for ChatEntry items, and
 * the adapter calls convert for each row it shows.
 */
package com.pritenix.hb.core.chat.menu

import adapter.AppViewBindingBinder
import androidx.core.view.isVisible
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.solroto.hongbao_lite.databinding.HongbaoLiteItemMessageGroupBinding
import app.date.DateHelper
import app.chat.model.ChatEntry
import navigation.ChatLauncher
import app.time.DateTimeUtils
import app.text.setThrottledClickListener

/**
 * 聊天菜单适配器绑定类
 * 用于处理聊天菜单列表项的显示和点击
 */
class ChatMenuBinder : AppViewBindingBinder<ChatEntry, HongbaoLiteItemMessageGroupBinding>() {
    
    
    /**
     * Times from the same day show as hour:minute (e.g. 14:05). Any other day, past or future,
     * shows as month-day with no year (e.g. 03-07).
     */
    fun formatChatTime(timestamp: Long): String {
        return when {
            DateHelper.INSTANCE.isToday(timestamp) -> {
                DateTimeUtils.formatTimestamp(timestamp, "HH:mm")
            }
            
            else -> {
                DateTimeUtils.formatTimestamp(timestamp, "MM-dd")
            }
        }
    }
    
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<HongbaoLiteItemMessageGroupBinding>, data: ChatEntry) {
        holder.viewBinding.apply {
            ivIcon.setImageResource(data.iconRes)
            tvUnReadCount.text = "99+"
            tvTitle.text = data.label
            // Visibility follows the pinned flag, so a recycled row hides the marker again when
            // its new entry is not pinned.
            tvRedPacket.isVisible = data.pinned
            tvDesc.text = data.description
            tvDate.text = formatChatTime(data.timestamp)
        }

        // The listener is set again on every bind, so a recycled row opens the entry it now shows.
        holder.itemView.setThrottledClickListener {
            ChatLauncher.open(
                context, data.label, data.chatId, data.muted
            )
        }
    }
    
}
