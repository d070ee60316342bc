/*
 * Shows a dialog with two actions: requesting a robot, whose outcome depends on
 * RobotRepository.checkReceivable, and watching a reward ad to earn points. Both click handlers
 * launch coroutines in the view lifecycle scope, so their work is cancelled when the view is
 * destroyed. A verified ad result is passed to PointsRepository.claimPoints, after which the
 * balance label is refreshed and a success dialog opens with the amount added.
 */
package com.obrato.hb.ddfg.ai.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import codec.StringDecoder
import com.obrato.hb.ddfg.ai.databinding.AiDialogRobotAddNewBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import app.text.setThrottledClickListener
import app.config.PromoManager
import helper.AdHelper
import kotlinx.coroutines.launch
import repository.PointsRepository
import repository.RobotRepository
import app.ads2.Toaster

class AiRobotAddNewDialog : BindingDialogFragment<AiDialogRobotAddNewBinding>() {
    companion object {
        fun show(manager: FragmentManager) = AiRobotAddNewDialog().showAndReturn(manager)
    }

    fun isDimmed() = true
    fun isCancelableOutside() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the animation when the fragment has no dialog window.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.tvJiFenTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.ivClose.setThrottledClickListener { dismissAllowingStateLoss() }
        // The balance is filled once when the view opens and again after each successful claim.
        refreshPoints()
        binding.tvAdd.setThrottledClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // A true result shows one toast and closes the dialog; a false result shows a
                // different toast and leaves it open.
                if (RobotRepository.checkReceivable()) {
                    Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    dismissAllowingStateLoss()
                } else {
                    Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        binding.tvEarn.setThrottledClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val loadParam =
                    AdHelper.showRewardAd(requireActivity(), PromoManager.getAdConfig().rewardAdId(), binding.loading.root, true)
                // An unverified ad result stops here, so no points are claimed and no success
                // dialog opens.
                if (!loadParam.verified) return@launch
                binding.loading.root.isVisible = true
                val added = PointsRepository.claimPoints(loadParam)
                binding.loading.root.isVisible = false
                refreshPoints()
                // The activity's fragment manager is used, so the success dialog does not depend
                // on this dialog staying open.
                AiRobotReceivePointsSuccessDialog.show(requireActivity().supportFragmentManager, added)
            }
        }
    }

    /**
     * The label is a decoded prefix followed by the current balance from PointsRepository, joined
     * as plain string concatenation.
     */
    fun refreshPoints() {
        binding.tvJiFen.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                PointsRepository.getPoints()
    }
}
