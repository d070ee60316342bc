/*
 * Shows a dialog for speeding up a withdrawal of a given amount, or for earning points by watching
 * a reward ad. The companion's show puts the amount into the fragment arguments, and onViewCreated
 * reads it back under the same decoded key. The speed button calls WithdrawRepository and shows a
 * toast either way; on success it closes the dialog and calls loadData on the hosting activity.
 * The earn button plays a reward ad, claims points only for a verified result, then refreshes the
 * balance and opens a success dialog.
 */
package com.obrato.hb.ddfg.ai.ui.withdraw

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.obrato.hb.ddfg.ai.databinding.AiDialogWithdrawSpeedBinding
import com.obrato.hb.ddfg.ai.ui.home.AiRobotReceivePointsSuccessDialog
import com.solroto.base.binding.BindingDialogFragment
import app.config.PromoManager
import codec.StringDecoder
import app.text.setThrottledClickListener
import helper.AdHelper
import app.ads2.Toaster
import kotlinx.coroutines.launch
import repository.PointsRepository
import repository.WithdrawRepository

class AiWithdrawSpeedDialog : BindingDialogFragment<AiDialogWithdrawSpeedBinding>() {

    fun isCancelableOutside() = true
    fun isCancelableOnBack() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(com.obrato.widget.R.style.DialogAnimation)

        // Texts are stored encoded and decoded at runtime
        val amount = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.tvPointsRequireValue.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The balance is read at once from PointsRepository; the same call runs again after a
        // claim so the label shows the new total.
        refreshPoints()

        binding.ivClose.setThrottledClickListener { dismissAllowingStateLoss() }

        binding.tvSpeed.setThrottledClickListener {
            // The viewLifecycleOwner scope cancels the request if the dialog's view is destroyed
            // before it returns.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.loading.root.isVisible = true
                val ok = WithdrawRepository.speedUpWithdrawal(amount)
                binding.loading.root.isVisible = false
                if (ok) {
                    Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The cast on the next line needs AiWithdrawRecordActivity as the host; any
                    // other activity throws ClassCastException.
                    dismissAllowingStateLoss()
                    (requireActivity() as AiWithdrawRecordActivity).loadData()
                } else {
                    Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        binding.tvEarn.setThrottledClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val result = AdHelper.showRewardAd(
                    requireActivity(), PromoManager.getAdConfig().rewardAdId(), binding.loading.root, true
                )
                // An unverified ad result ends the coroutine without claiming points or changing
                // the balance.
                if (!result.verified) return@launch

                binding.loading.root.isVisible = true
                val gained = PointsRepository.claimPoints(result)
                binding.loading.root.isVisible = false
                refreshPoints()
                // The success dialog uses the activity's fragment manager, so it does not depend
                // on this dialog staying open.
                AiRobotReceivePointsSuccessDialog.show(requireActivity().supportFragmentManager, gained)
            }
        }
    }

    fun refreshPoints() {
        binding.tvPointsValue.text = PointsRepository.getPoints().toString()
    }

    companion object {
        fun show(manager: FragmentManager, amount: Int) {
            AiWithdrawSpeedDialog().apply {
                // The key must match the one read in onViewCreated, and the amount must be stored
                // as an Int for getInt to return it.
                arguments = bundleOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to amount)
            }.showAndReturn(manager)
        }
    }
}
