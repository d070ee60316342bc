/*
 * Presents a one-time full-screen welcome dialog and keeps its shown flag and a guide-hand flag in
 * an MMKV store named hb_welcome. The companion initializes MMKV with the host application on the
 * first call that reads or writes a flag, so callers never do it themselves. showIfNeeded checks
 * the shown flag, stores it as true and then shows a new instance. The view setup then fills the
 * title and description, starts a pulse on the light image and makes both buttons dismiss.
 */
package com.hb.ddfg.ui.widget

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.anim.ScalePulseAnimator
import app.lifecycle2.PackageUtils
import com.hb.ddfg.databinding.HbDialogWelcomeBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import com.tencent.mmkv.MMKV
import app.config.PromoManager
import app.text.setForegroundColor
import app.text.setThrottledClickListener

class HBWelcomeDialog : BindingDialogFragment<HbDialogWelcomeBinding>() {

    companion object {

        /**
         * Runs once, on the first getPrefs call. MMKV.initialize must come before mmkvWithID, and
         * every later call reuses the same instance.
         */
        private val welcomePrefs: Lazy<MMKV> = lazy {
            MMKV.initialize(PromoManager.hostApplication)
            MMKV.mmkvWithID("hb_welcome")
        }

        // Shows the dialog only once; returns null when it was already shown
        fun showIfNeeded(fm: FragmentManager): DialogFragment? = if (!isWelcomeShown()) {
            // The flag is written before the dialog is shown, so a show that fails still counts as
            // shown and the dialog will not appear on later calls.
            setWelcomeShowed(true)
            HBWelcomeDialog().showAndReturn(fm)
        } else null

        /**
         * Defaults to true until setShowGuideHand(false) is stored.
         */
        fun isShowGuideHand() = getPrefs().getBoolean("show_guide_hand", true)

        fun setShowGuideHand(value: Boolean) {
            getPrefs().putBoolean("show_guide_hand", value)
        }

        fun setWelcomeShowed(value: Boolean) {
            getPrefs().putBoolean("is_welcome_showed", value)
        }

        fun getPrefs(): MMKV = welcomePrefs.value

        fun isWelcomeShown(): Boolean = getPrefs().getBoolean("is_welcome_showed", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)

        // light
        ScalePulseAnimator.postScalePulse(binding.ivLight, 1000L, 1.5f, 2.1f)

        // title
        binding.tvTitle.text = "欢迎来到" + PackageUtils.getAppName(requireContext())

        // desc
        binding.tvDesc.text = SpannableString("""
            积攒红包即可提现，
            快去红包群或摇一摇
            看看手气吧!
        """.trimIndent())
            .setForegroundColor("红包群", Color.parseColor("#FFFF3071"))
            .setForegroundColor("摇一摇", Color.parseColor("#FFFF3071"))

        // Both buttons only dismiss. dismissAllowingStateLoss avoids the exception that dismiss
        // throws after the host has saved its state.
        binding.ivOk.setThrottledClickListener { dismissAllowingStateLoss() }
        binding.ivClose.setThrottledClickListener { dismissAllowingStateLoss() }
    }

    override fun isFullScreen(): Boolean = true

    override fun onBackPressed(): Boolean = true
}
