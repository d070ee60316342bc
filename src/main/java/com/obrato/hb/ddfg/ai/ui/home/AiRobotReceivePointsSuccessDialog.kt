/*
 * Shows a full-screen dialog for received points. show stores the point count in the arguments
 * bundle, and onViewCreated reads it back and builds a description that ends in a highlighted "+N"
 * fragment. Both the OK button and the close icon dismiss the dialog.
 */
package com.obrato.hb.ddfg.ai.ui.home

import app.text.setThrottledListeners
import app.text.setForegroundColor
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.obrato.hb.ddfg.ai.databinding.AiDialogRobotReceivePointsSuccessBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import codec.StringDecoder

class AiRobotReceivePointsSuccessDialog : BindingDialogFragment<AiDialogRobotReceivePointsSuccessBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.DialogWindowAnimation)

        // This reads the key written by show, and a missing key yields 0, which displays as "+0".
        val point = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // For point = 25, the fragment starts with "+25" and is followed by a decoded suffix.
        val  pointDesc = "+" + point+ StringDecoder.decode(byteArrayOf(), byteArrayOf())

        binding.tvDesc.text = SpannableString.valueOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())+pointDesc).setForegroundColor(
            pointDesc,
            -3198672
        )

        // A single throttled listener covers both views, so a tap on either one dismisses the
        // dialog. dismissAllowingStateLoss does not throw if the state has already been saved.
        listOf<View>(
            binding.tvOk,
            binding.ivClose
        ).setThrottledListeners {
            dismissAllowingStateLoss()
        }
    }

    override fun isFullScreen(): Boolean = true

    fun cancelOnTouchOutside(): Boolean = true

    companion object {
        fun show(manager: FragmentManager, point: Int) {
            AiRobotReceivePointsSuccessDialog().apply {
                arguments = bundleOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to point
                )
            }.showAndReturn(manager)
        }
    }
}
