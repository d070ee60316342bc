/*
 * Hands its caller one answer. show attaches the dialog to the activity behind the context with
 * the callback set, and both buttons and back go through close, which dismisses and then reports.
 */
package com.hb.ddfg.ui.yyy

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.text.findActivity
import app.text.setThrottledClickListener
import com.hb.ddfg.databinding.HbDialogYyyHbBinding
import com.solroto.base.binding.BindingDialogFragment

/** The 摇一摇 red packet: 开 calls back true, 关闭 (or back) false; either closes it. */
class HBYYYHBDialog : BindingDialogFragment<HbDialogYyyHbBinding>() {

    companion object {
        fun show(context: Context, callback: (Boolean) -> Unit) {
            // A context with no FragmentActivity behind it shows nothing and never calls the
            // callback.
            val activity = context.findActivity() as? FragmentActivity ?: return
            HBYYYHBDialog().apply { this.callback = callback }.showAndReturn(activity.supportFragmentManager)
        }
    }

    /**
     * Set by show before the dialog is attached; null after the first close.
     */
    private var callback: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOpen.setThrottledClickListener { close(true) }
        binding.tvClose.setThrottledClickListener { close(false) }
    }

    override fun onBackPressed(): Boolean {
        close(false)
        return true
    }

    private fun close(opened: Boolean) {
        dismissAllowingStateLoss()
        callback?.invoke(opened)
        // Clearing it makes any later close, such as a back press racing the dismissal, report
        // nothing, so the caller hears once.
        callback = null
    }
}
