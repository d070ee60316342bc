/*
 * Fills one withdraw page item from a WithdrawMainItem (balance, limit, progress, WeChat binding
 * and ID) and passes user input and taps on to the host page. Every callback casts
 * getPageInterface() to AiWithdrawActivity, so this binder works only inside that activity. The
 * chosen payout channel lives in two places: the check icons and info groups on screen, and the
 * type number reported to the activity. checkChannelWechat and checkChannelAlipay update both
 * together, sending 0 or 1. onViewBindingCreated selects WeChat once for each newly created
 * binding, so a fresh view always starts on that channel.
 */
package com.obrato.hb.ddfg.ai.ui.withdraw

import adapter.AppViewBindingBinder
import wallet.WithdrawMainItem
import app.ads2.Toaster
import androidx.core.widget.doAfterTextChanged
import app.text.setThrottledClickListener
import app.text.DisplayUtils
import app.text.setRelativeSize
import app.text.ViewUtils
import app.util.ClipboardUtils
import codec.StringDecoder

import android.text.Spannable
import android.text.style.UnderlineSpan

import androidx.core.text.toSpannable
import androidx.core.view.isVisible

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.extension.loadImage
import com.obrato.hb.ddfg.ai.R
import com.obrato.hb.ddfg.ai.databinding.AiItemWithdrawMainBinding

class AIWithdrawMainBinder : AppViewBindingBinder<WithdrawMainItem, AiItemWithdrawMainBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemWithdrawMainBinding>,
        data: WithdrawMainItem
    ) {
        with(holder.viewBinding) {
            // The balance text is passed to setRelativeSize with a decoded argument and a 0.5f
            // factor, so part of it draws at half the normal size.
            tvBalance.text = "${data.balance}".toSpannable().setRelativeSize(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0.5f)
            tvHint.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.maxAmount +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvProgress.text = "${data.balance}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.maxAmount
            // data.progress is assigned unchanged, with no scaling against maxAmount here.
            progressBar.progress = data.progress

            tvWithdraw.setBackgroundResource(
                if (data.isSelected)
                    R.drawable.bg_withdraw_selected
                else
                    R.drawable.bg_withdraw_unselected
            )

            channelAlipay.isVisible = data.hasAlipay
            channelWechat.setThrottledClickListener { checkChannelWechat() }
            channelAlipay.setThrottledClickListener { checkChannelAlipay() }

            tvWechatUnBind.isVisible = !data.hasWechat
            ivAvatar.isVisible = data.hasWechat
            ivAvatar.loadImage(data.avatarUrl)
            tvWechatName.text = data.wechatName

            // Tapping the "unbound WeChat" prompt calls checkAndWithdraw on the activity rather
            // than a separate binding action.
            tvWechatUnBind.setThrottledClickListener {
                (getPageInterface() as AiWithdrawActivity).checkAndWithdraw()
            }

            val id = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${data.id}"
            val spannable = id.toSpannable()
            // The underline spans the whole text, from 0 to id.length, prefix included.
            spannable.setSpan(UnderlineSpan(), 0, id.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvID.text = spannable
            tvID.setThrottledClickListener {
                // Only data.id is copied to the clipboard, without the decoded prefix shown in
                // tvID.
                ClipboardUtils.setClipText(context,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    data.id
                )
                Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            // Each edit sends the full current text to the activity, with a null Editable mapped
            // to an empty string.
            etAccount.doAfterTextChanged {
                (getPageInterface() as AiWithdrawActivity).setAccount(it?.toString() ?: "")
            }

            etName.doAfterTextChanged {
                (getPageInterface() as AiWithdrawActivity).setRealName(it?.toString() ?: "")
            }

            tvWithdraw.setThrottledClickListener { (getPageInterface() as AiWithdrawActivity).submitWithdraw() }
        }
    }

    override fun onViewBindingCreated(binding: AiItemWithdrawMainBinding) {
        super.onViewBindingCreated(binding)

        // The avatar gets rounded corners with a 9 dp radius, converted to pixels for the current
        // display.
        ViewUtils.setRoundedOutline(binding.ivAvatar, DisplayUtils.dpToPxInt(9).toFloat())
        binding.checkChannelWechat()
    }

    // ========== Private Method(s) ==========
    private fun AiItemWithdrawMainBinding.checkChannelWechat() {
        ivWechatCheck.setImageResource(R.mipmap.ic_withdraw_checked)
        ivAlipayCheck.setImageResource(R.mipmap.ic_withdraw_unchecked)

        groupWechatInfo.isVisible = true
        groupAlipayInfo.isVisible = false

        (getPageInterface() as AiWithdrawActivity).setWithdrawType(0)
    }

    private fun AiItemWithdrawMainBinding.checkChannelAlipay() {
        ivWechatCheck.setImageResource(R.mipmap.ic_withdraw_unchecked)
        ivAlipayCheck.setImageResource(R.mipmap.ic_withdraw_checked)

        groupWechatInfo.isVisible = false
        groupAlipayInfo.isVisible = true

        (getPageInterface() as AiWithdrawActivity).setWithdrawType(1)
    }
}
