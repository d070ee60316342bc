/*
 * Fills one withdrawal-record list row from a WithdrawRecord and wires up its action button.
 * convert picks the icon and label by kind and sets the status, description, hint and action texts
 * for each status code. It also hides the action button for some statuses. Tapping the button
 * branches on mode: it opens a dialog in the host AiWithdrawRecordActivity or shows a toast.
 */
package com.obrato.hb.ddfg.ai.ui.withdraw

import model.WithdrawRecord
import adapter.AppViewBindingBinder
import app.ads2.Toaster
import app.text.ViewUtils
import androidx.core.view.isVisible
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.hb.ddfg.ai.R
import com.obrato.hb.ddfg.ai.databinding.AiItemWithdrawRecordBinding
import app.time.DateTimeUtils
import codec.StringDecoder

/**
 * The binder keeps no state of its own, so each call to convert rebuilds the row only from its
 * data argument.
 */
class AiWithdrawRecordBinder : AppViewBindingBinder<WithdrawRecord, AiItemWithdrawRecordBinding>(){
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemWithdrawRecordBinding>, data: WithdrawRecord) {

        holder.viewBinding.run {
            tvDate.text = DateTimeUtils.formatTimestamp(data.date)
            // Kind 0 gets its own icon and label, and every other kind value shares the second
            // icon and label.
            val icon = if(data.kind == 0) R.mipmap.ic_withdraw_record_first_kind else R.mipmap.ic_withdraw_record_other_kind
            ivIcon.setImageResource(icon)
            tvAmountLabel.text = if(data.kind == 0)  {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            tvName.text = data.name
            // Amount is shown in its string template form, with no number or currency formatting.
            tvAmountValue.text = "${data.amount}"
            tvCountdownValue.text = data.countdown
            // Status codes 0 to 5 each have a branch. Hint text is set only for status 0 and
            // cleared in the rest. The action button is visible for 0, 1 and 3, and hidden with
            // empty text for 2, 4 and 5.
            when(data.status){
                0 ->{ 
                    tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvHint.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvSpeed.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvSpeed.isVisible = true
                }
                1 ->{ 
                    tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvHint.text = ""
                    tvSpeed.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvSpeed.isVisible = true
                }
                2 ->{ 
                    tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvHint.text = ""
                    tvSpeed.text = ""
                    tvSpeed.isVisible =false
                }
                3 ->{ 
                    tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvHint.text = ""
                    tvSpeed.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvSpeed.isVisible = true
                }
                4 ->{ 
                    tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvHint.text = ""
                    tvSpeed.text = ""
                    tvSpeed.isVisible = false
                }
                5 ->{ 
                    tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvHint.text = ""
                    tvSpeed.text = ""
                    tvSpeed.isVisible = false
                }
            }
            // The listener is set again on every bind, so it captures this row's record rather
            // than one left from a recycled view. The action it takes depends on mode, not on
            // status.
            ViewUtils.setThrottledClickListener(tvSpeed){
                when(data.mode){
                    0 ->{ // 催办
                        // The cast requires the binder's page to be AiWithdrawRecordActivity,
                        // otherwise the tap throws ClassCastException.
                        AiWithdrawSpeedDialog.show((getPageInterface() as AiWithdrawRecordActivity).supportFragmentManager, data.amount)
                    }
                    1,3 ->{ // 举报
                        // Mode is passed through so the dialog receives whether it was 1 or 3.
                        AiWithdrawComplaintDialog.show((getPageInterface() as AiWithdrawRecordActivity).supportFragmentManager, data.id, data.mode)
                    }else ->{
                        // Any mode other than 0, 1 and 3 only shows a toast.
                        Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    }


}
