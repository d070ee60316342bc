/*
 * Shows a welcome dialog whose title joins a fixed greeting with the app name read from the
 * context. Callers open it through the companion show, which builds a new instance and hands it to
 * the FragmentManager. The OK and close images both just dismiss it, so neither records a choice.
 */
package com.dramevan.ddfg.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hb.ddfg.databinding.HbDialogWelcomeBinding
import com.solroto.base.binding.BindingDialogFragment
import app.text.setThrottledClickListener
import app.lifecycle2.PackageUtils

class WelcomeDialog : BindingDialogFragment<HbDialogWelcomeBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(com.obrato.widget.R.style.DialogAnimation)

        binding.tvTitle.text = "欢迎来到" + PackageUtils.getAppName(requireContext())
        binding.ivOk.setThrottledClickListener {
            // dismissAllowingStateLoss lets the dismissal proceed even after state is saved, where
            // plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.ivClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onBackPressed(): Boolean = true

    override fun isFullScreen(): Boolean = true

    companion object {
        fun show(fm: FragmentManager): DialogFragment? {
            return WelcomeDialog().showAndReturn(fm)
        }
    }
}
