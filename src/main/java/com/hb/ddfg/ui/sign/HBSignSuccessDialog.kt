/*
 * Confirms the day's sign-in. Its OK button dismisses it, and every way of dismissing it then
 * reports to whichever parent fragment or activity implements Listener.
 */
package com.hb.ddfg.ui.sign

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.text.setThrottledClickListener
import com.hb.ddfg.databinding.HbDialogSignSuccessBinding
import com.solroto.base.binding.BindingDialogFragment

/** Shown after the day's sign-in reward is claimed; its screen is told when it closes. */
class HBSignSuccessDialog : BindingDialogFragment<HbDialogSignSuccessBinding>() {

    interface Listener {
        fun onSignSuccessClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOk.setThrottledClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Runs for OK, back and any other dismissal, so the host is told however the dialog was
     * closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getParentOrActivity<Listener>()?.onSignSuccessClosed()
    }

    companion object {
        /**
         * Each call builds a fresh dialog; there are no arguments to pass.
         */
        fun show(manager: FragmentManager) {
            HBSignSuccessDialog().showAndReturn(manager)
        }
    }
}
