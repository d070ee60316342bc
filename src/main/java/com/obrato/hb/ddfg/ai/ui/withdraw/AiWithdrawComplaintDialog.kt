package com.obrato.hb.ddfg.ai.ui.withdraw

import helper.AdHelper
import app.ads2.Toaster
import app.config.PromoManager
import app.text.ViewUtils
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.obrato.hb.ddfg.ai.databinding.AiDialogWithdrawComplaintBinding
import com.obrato.hb.ddfg.ai.ui.home.AiRobotReceivePointsSuccessDialog
import com.solroto.base.binding.BindingDialogFragment
import kotlinx.coroutines.launch
import codec.StringDecoder
import repository.PointsRepository as PointsManager
import repository.WithdrawRepository

class AiWithdrawComplaintDialog : BindingDialogFragment<AiDialogWithdrawComplaintBinding>() {
    companion object {
        fun show(
            manager: FragmentManager,
            type: Int,
            points: Int
        ) {
            AiWithdrawComplaintDialog().apply {
                arguments = bundleOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to type,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to points
                )
            }.showSafely(manager, null)
        }
    }

    override fun isFullScreen(): Boolean = true

    fun isOutsideCancelable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(com.obrato.widget.R.style.DialogAnimation)

        val type = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val points = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.tvPointsRequireValue.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshPoints()

        ViewUtils.setThrottledClickListener(binding.ivClose, onClick = CloseClickAction()::onClick)
        ViewUtils.setThrottledClickListener(binding.tvSpeed, onClick = ComplaintClickAction(type, points)::onClick)
        ViewUtils.setThrottledClickListener(binding.tvEarn, onClick = EarnClickAction()::onClick)
    }

    fun refreshPoints() {
        binding.tvPointsValue.text = PointsManager.getPoints().toString()
    }

    private inner class CloseClickAction {
        fun onClick(view: ImageView) {
            dismissAllowingStateLoss()
        }
    }

    private inner class ComplaintClickAction(
        private val type: Int,
        private val points: Int
    ) {
        fun onClick(view: TextView) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.loading.root.visibility = View.VISIBLE
                val success = if (points == 1) {
                    WithdrawRepository.withdrawOnce(type)
                } else {
                    WithdrawRepository.withdrawByType(type)
                }
                binding.loading.root.visibility = View.GONE
                if (success) {
                    Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    dismissAllowingStateLoss()
                    (requireActivity() as AiWithdrawRecordActivity).loadData()
                } else {
                    Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    private inner class EarnClickAction {
        fun onClick(view: TextView) {
            viewLifecycleOwner.lifecycleScope.launch {
                val result = AdHelper.showRewardAd(
                    requireActivity(),
                    PromoManager.getAdConfig().rewardAdId(),
                    binding.loading.root,
                    true
                )
                if (!result.verified) return@launch

                binding.loading.root.visibility = View.VISIBLE
                val given = PointsManager.claimPoints(result)
                binding.loading.root.visibility = View.GONE
                refreshPoints()

                AiRobotReceivePointsSuccessDialog.show(
                    requireActivity().supportFragmentManager,
                    given
                )
            }
        }
    }
}
