package com.obrato.hb.ddfg.ai.ui.withdraw

import helper.SliderVerifier
import helper.Toaster
import click.ClickUtils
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
import session.UserSession
import kotlinx.coroutines.launch
import codec.StringDecoder
import data.PointsManager
import data.WithdrawRepository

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
            }.showSafely(manager)
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun isOutsideCancelable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(com.obrato.widget.R.style.dialogAnimation)

        val type = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val points = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.tvPointsRequireValue.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshPoints()

        ClickUtils.click(binding.ivClose, action = CloseClickAction()::onClick)
        ClickUtils.click(binding.tvSpeed, action = ComplaintClickAction(type, points)::onClick)
        ClickUtils.click(binding.tvEarn, action = EarnClickAction()::onClick)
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
                    Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    dismissAllowingStateLoss()
                    (requireActivity() as AiWithdrawRecordActivity).loadData()
                } else {
                    Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    private inner class EarnClickAction {
        fun onClick(view: TextView) {
            viewLifecycleOwner.lifecycleScope.launch {
                val result = SliderVerifier.verify(
                    requireActivity(),
                    UserSession.currentUser().authToken(),
                    binding.loading.root,
                    true
                )
                if (!result.success) return@launch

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
