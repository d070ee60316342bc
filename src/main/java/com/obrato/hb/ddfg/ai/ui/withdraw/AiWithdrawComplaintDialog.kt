/*
 * Shows a full-screen dialog for filing a complaint about a withdrawal. It also shows the user's
 * points balance and offers a reward ad to earn more points. The companion show method packs a
 * withdrawal id and a mode into the fragment arguments. onViewCreated reads them back and passes
 * them to the complaint click action. Each button is wired to a small inner action class. The
 * complaint and earn actions run in the view lifecycle scope and show the shared loading overlay
 * while a repository call is pending.
 */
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
import repository.PointsRepository
import repository.WithdrawRepository

class AiWithdrawComplaintDialog : BindingDialogFragment<AiDialogWithdrawComplaintBinding>() {
    companion object {
        fun show(
            manager: FragmentManager,
            id: Int,
            mode: Int
        ) {
            // Passing the values through arguments rather than constructor parameters lets the
            // fragment read them again after the system recreates it.
            AiWithdrawComplaintDialog().apply {
                arguments = bundleOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to id,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to mode
                )
            }.showSafely(manager, null)
        }
    }

    override fun isFullScreen(): Boolean = true

    fun isOutsideCancelable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(com.obrato.widget.R.style.DialogAnimation)

        // These keys must match the ones used in show, because getInt falls back to 0 when a key
        // is absent.
        val id = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val mode = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.tvPointsRequireValue.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.tvDesc.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshPoints()

        ViewUtils.setThrottledClickListener(binding.ivClose, onClick = CloseClickAction()::onClick)
        ViewUtils.setThrottledClickListener(binding.tvSpeed, onClick = ComplaintClickAction(id, mode)::onClick)
        ViewUtils.setThrottledClickListener(binding.tvEarn, onClick = EarnClickAction()::onClick)
    }

    fun refreshPoints() {
        // Reads the balance from PointsRepository each time; it is called once at creation and
        // again after every successful claim.
        binding.tvPointsValue.text = PointsRepository.getPoints().toString()
    }

    private inner class CloseClickAction {
        fun onClick(view: ImageView) {
            dismissAllowingStateLoss()
        }
    }

    private inner class ComplaintClickAction(
        private val id: Int,
        private val mode: Int
    ) {
        fun onClick(view: TextView) {
            // The work is tied to the view lifecycle, so it is cancelled if the view is destroyed
            // before the repository returns.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.loading.root.visibility = View.VISIBLE
                // A mode of 1 files the first complaint, while any other value, including 0 from a
                // missing argument, files a repeat complaint.
                val success = if (mode == 1) {
                    WithdrawRepository.complainOnce(id)
                } else {
                    WithdrawRepository.complainAgain(id)
                }
                binding.loading.root.visibility = View.GONE
                if (success) {
                    Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // On success the dialog closes and the host activity reloads its data, so the
                    // host must be AiWithdrawRecordActivity or the cast throws.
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
                // Points are claimed only for a verified ad result; otherwise the balance stays
                // unchanged and no dialog appears.
                if (!result.verified) return@launch

                binding.loading.root.visibility = View.VISIBLE
                val given = PointsRepository.claimPoints(result)
                binding.loading.root.visibility = View.GONE
                // The balance is refreshed before the success dialog opens, so the value behind it
                // already includes the claimed amount.
                refreshPoints()

                AiRobotReceivePointsSuccessDialog.show(
                    requireActivity().supportFragmentManager,
                    given
                )
            }
        }
    }
}
