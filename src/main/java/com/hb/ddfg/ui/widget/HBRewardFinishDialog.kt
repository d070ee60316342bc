/*
 * Displays the gift amount and name of a just-claimed task. show checks the task and packs its
 * gift and name into the fragment arguments, and onViewCreated reads them back, so the text
 * survives the dialog being recreated. Dismissal, by OK or otherwise, notifies the parent or
 * activity that implements Listener.
 */
package com.hb.ddfg.ui.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.text.setThrottledClickListener
import com.hb.ddfg.databinding.HbDialogRewardFinishBinding
import com.hb.ddfg.net.HBTaskItemBean
import com.solroto.base.binding.BindingDialogFragment

/** Shows the gift of a task just claimed; its screen is told when it closes. */
class HBRewardFinishDialog : BindingDialogFragment<HbDialogRewardFinishBinding>() {

    interface Listener {
        fun onRewardFinishClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing gift was stored as 0 by show, so this reads "+0" rather than failing; a gift
        // of 50 shows "+50".
        binding.tvReward.text = "+${args.getInt(KEY_GIFT)}"
        binding.tvTaskName.text = args.getString(KEY_NAME)
        binding.tvOk.setThrottledClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Covers every way of closing, not only the OK button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getParentOrActivity<Listener>()?.onRewardFinishClosed()
    }

    companion object {
        private const val KEY_GIFT = "gift"
        private const val KEY_NAME = "name"

        /**
         * Shows [data], the task the server has just marked done, and returns true; returns false and shows
         * nothing when there is none (the claim was refused). [showAd] and [adKey] are taken as the caller gives
         * them (the reward ad's placement); its only caller passes false, and no ad is shown here.
         */
        @Suppress("UNUSED_PARAMETER")
        fun show(manager: FragmentManager, data: HBTaskItemBean?, showAd: Boolean, adKey: String): Boolean {
            // A null task, or any doneFlag other than 1 such as 0 or null, counts as refused.
            if (data?.doneFlag != 1) return false
            HBRewardFinishDialog().apply {
                // The arguments bundle, unlike fields, is kept when the dialog is recreated.
                arguments = bundleOf(KEY_GIFT to (data.giftValue ?: 0), KEY_NAME to data.taskName)
            }.showAndReturn(manager)
            return true
        }
    }
}
