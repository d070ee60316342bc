/*
 * Fills one chat-list row for the user's own message. The name is always the fixed self-name
 * string, whatever the stub holds, and the text is the stub's content; no avatar, card or click is
 * bound.
 */
package com.pritenix.hb.core.chat.detail

import adapter.AppViewBindingBinder
import app.chat.db.ChatStub
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.solroto.hongbao_lite.R
import com.solroto.hongbao_lite.databinding.HongbaoLiteItemChatSelfBinding

/** A message of the user's own in a chat group. */
class ChatSelfData(val stub: ChatStub)

/** The user's own message, on the other side. */
class ChatSelfBinder : AppViewBindingBinder<ChatSelfData, HongbaoLiteItemChatSelfBinding>() {

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<HongbaoLiteItemChatSelfBinding>, data: ChatSelfData) {
        holder.viewBinding.apply {
            tvNickName.setText(R.string.hongbao_lite_self_name)
            tvContent.text = data.stub.content
        }
    }
}
