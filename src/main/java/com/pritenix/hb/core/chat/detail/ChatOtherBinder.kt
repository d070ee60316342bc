/*
 * Fills one chat-list row for a robot user's message from the ChatOtherData's stub, which gives
 * the text, the type and the opened state, and from its RobotUser, which gives the avatar and the
 * name. The stub's type picks the text bubble or the red-packet card, and a tap on the card calls
 * back into the hosting ChatDetailFragment.
 */
package com.pritenix.hb.core.chat.detail

import adapter.AppViewBindingBinder
import androidx.core.view.isVisible
import app.chat.ChatRepository
import app.chat.db.ChatStub
import app.chat.db.RobotUser
import app.text.setThrottledClickListener
import chat.ChatDetailFragment
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.solroto.hongbao_lite.R
import com.solroto.hongbao_lite.databinding.HongbaoLiteItemChatOtherBinding

/** A robot user's message in a chat group. */
class ChatOtherData(val stub: ChatStub, val user: RobotUser?)

/** A robot user's message: its avatar and name, and a text or a red-packet card that opens on a tap. */
class ChatOtherBinder : AppViewBindingBinder<ChatOtherData, HongbaoLiteItemChatOtherBinding>() {

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<HongbaoLiteItemChatOtherBinding>, data: ChatOtherData) {
        // The host page must be a ChatDetailFragment; any other page fails this cast with a
        // ClassCastException.
        val page = getPageInterface() as ChatDetailFragment
        val hongbao = data.stub.type == ChatRepository.TYPE_HONGBAO
        holder.viewBinding.apply {
            // The avatar is a drawable name looked up at run time; a name with no matching
            // drawable gives id 0.
            ivAvatar.setImageResource(context.resources.getIdentifier(data.user?.avatar.orEmpty(), "drawable", context.packageName))
            tvNickName.text = data.user?.nickName
            // Both the text and the card are filled on every bind and only their visibility
            // differs, so a reused row never keeps the other kind's content.
            tvContent.isVisible = !hongbao
            tvContent.text = data.stub.content
            groupHongBao.isVisible = hongbao
            hongbaoTitleView.text = data.stub.content
            hongbaoDescView.setText(if (data.stub.isDone) R.string.hongbao_lite_hongbao_opened else R.string.hongbao_lite_hongbao_open)
            ivHongBaoStatus.setImageResource(if (data.stub.isDone) R.drawable.hongbao_lite_hongbao_opened else R.drawable.hongbao_lite_hongbao)
            ivOpen.isVisible = !data.stub.isDone
            tvTimeLimit.isVisible = page.hbLife
            groupHongBao.setThrottledClickListener { page.openHongbao(data) }
        }
    }
}
