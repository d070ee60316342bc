/*
 * Shows a two-button dialog whose text comes from its arguments, and runs yesCallback or
 * noCallback after dismissing.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.privacy.databinding.PrivacyDialogProtocolSorryBinding
import app.text.setThrottledClickListener
import codec.StringDecoder

class SecondDialogFragment : BindingDialogFragment<PrivacyDialogProtocolSorryBinding>() {

    var yesCallback: (() -> Unit)? = null
    var noCallback: (() -> Unit)? = null

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was shown without arguments; a missing text entry
        // shows as empty.
        binding.dialogContent.text = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        binding.yes.setThrottledClickListener {
            // Dismissing with state loss allowed keeps this from failing after state is saved, and
            // it happens before the callback runs.
            dismissAllowingStateLoss()
            yesCallback?.invoke()
        }

        binding.no.setThrottledClickListener {
            dismissAllowingStateLoss()
            noCallback?.invoke()
        }
    }

}
