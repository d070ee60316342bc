package com.obrato.hb.ddfg.ai.ui.withdraw

import base.RecordBinderBase
import model.WithdrawRecord
import toast.Toaster
import util.addTextChangedListener
import util.click
import util.dp
import util.relativeSize
import util.rounded
import clipboard.Clipboard
import codec.StringDecoder

import android.text.Spannable
import android.text.style.UnderlineSpan

import androidx.core.text.toSpannable
import androidx.core.view.isVisible

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.extension.loadImage
import com.obrato.hb.ddfg.ai.R
import com.obrato.hb.ddfg.ai.databinding.AiItemWithdrawMainBinding

class AIWithdrawMainBinder : RecordBinderBase<WithdrawRecord, AiItemWithdrawMainBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemWithdrawMainBinding>,
        data: WithdrawRecord
    ) {
        with(holder.dataBinding) {
            val sp = "${data.balance}".toSpannable()
            tvBalance.text = sp.relativeSize(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0.5f)
            tvHint.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.maxAmount +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvProgress.text = "${data.balance}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.maxAmount
            progressBar.progress = data.progress

            tvWithdraw.setBackgroundResource(
                if (data.isSelected)
                    R.drawable.bg_withdraw_selected
                else
                    R.drawable.bg_withdraw_unselected
            )

            channelAlipay.isVisible = data.hasAlipay
            checkChannelWechat()
            channelWechat.click { checkChannelWechat() }
            channelAlipay.click { checkChannelAlipay() }

            tvWechatUnBind.isVisible = !data.hasWechat
            ivAvatar.isVisible = data.hasWechat
            ivAvatar.loadImage(data.avatarUrl)
            tvWechatName.text = data.wechatName

            tvWechatUnBind.click {
                (pageInterface as AiWithdrawActivity).checkAndWithdraw()
            }

            val id = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${data.id}"
            val spannable = id.toSpannable()
            spannable.setSpan(UnderlineSpan(), 0, id.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvID.text = spannable
            tvID.click {
                Clipboard.copy(context,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    data.id
                )
                Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            etAccount.addTextChangedListener {
                (pageInterface as AiWithdrawActivity).setAccount(it?.toString() ?: "")
            }

            etName.addTextChangedListener {
                (pageInterface as AiWithdrawActivity).setRealName(it?.toString() ?: "")
            }

            tvWithdraw.click { (pageInterface as AiWithdrawActivity).submitWithdraw() }
        }
    }

    override fun onViewBindingCreated(binding: AiItemWithdrawMainBinding) {
        super.onViewBindingCreated(binding)

        binding.ivAvatar
            .rounded(9.dp)
    }

    // ========== Private Method(s) ==========
    private fun AiItemWithdrawMainBinding.checkChannelWechat() {
        ivWechatCheck.setImageResource(R.mipmap.ic_withdraw_checked)
        ivAlipayCheck.setImageResource(R.mipmap.ic_withdraw_unchecked)

        groupWechatInfo.isVisible = true
        groupAlipayInfo.isVisible = false

        (pageInterface as AiWithdrawActivity).withdrawType = 0
    }

    private fun AiItemWithdrawMainBinding.checkChannelAlipay() {
        ivWechatCheck.setImageResource(R.mipmap.ic_withdraw_unchecked)
        ivAlipayCheck.setImageResource(R.mipmap.ic_withdraw_checked)

        groupWechatInfo.isVisible = false
        groupAlipayInfo.isVisible = true

        (pageInterface as AiWithdrawActivity).withdrawType = 1
    }
}
