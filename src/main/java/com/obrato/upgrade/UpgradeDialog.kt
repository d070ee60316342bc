/*
 * Shows an upgrade prompt built from a version, some change lines, an APK path and a
 * forced-upgrade flag. newInstance packs these into the arguments, and onViewCreated reads them
 * back, fills the views and wires the cancel and install buttons. A forced upgrade hides cancel,
 * which leaves install as the only action. Each view creation stamps the last check time in
 * UpgradeManager.
 */
package com.obrato.upgrade

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.common.logEvent
import app.common.logNameOnly
import app.text.setThrottledClickListener
import codec.StringDecoder
import com.obrato.upgrade.databinding.UpgradeDialogUpgradeBinding
import com.solroto.base.binding.BindingDialogFragment
import java.io.File

internal class UpgradeDialog : BindingDialogFragment<UpgradeDialogUpgradeBinding>() {

    companion object {

        /**
         * 创建 UpgradeDialog
         */
        fun newInstance(
            version: String, content: List<String>, apkPath: String, mustUpgrade: Boolean
        ): UpgradeDialog {
            // The keys written here must match the ones read in onViewCreated, or the dialog falls
            // back to its defaults.
            return UpgradeDialog().apply {
                arguments = bundleOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to version,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to content,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to apkPath,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to mustUpgrade
                )
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Returns true for every call, whether or not the upgrade is forced.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logNameOnly(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val version = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        val content = requireArguments().getStringArrayList(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: emptyList()
        val apkPath = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        // An absent flag reads as false, so a missing argument makes the upgrade optional.
        val mustUpgrade = requireArguments().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.tvVersion.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (content.isNotEmpty()) {
            // Each line gets its own trailing newline, so ["a", "b"] becomes "a\nb\n".
            content.forEach {
                binding.tvContentValue.append(it)
                binding.tvContentValue.append("\n")
            }
        } else {
            // When there are no change lines, the label is emptied rather than hidden.
            binding.tvContentLabel.text = ""
        }
        if (mustUpgrade) {
            binding.tvCancel.visibility = View.GONE
            binding.vGap.visibility = View.GONE
        } else {
            binding.tvCancel.visibility = View.VISIBLE
            binding.vGap.visibility = View.VISIBLE
        }
        binding.tvCancel.setThrottledClickListener {
            logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.tvInstall.setThrottledClickListener {
            logEvent(if (mustUpgrade) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The dialog is left open after the install call; only cancel dismisses it.
            UpgradeManager.installApk(requireContext(), File(apkPath))
        }
        UpgradeManager.putLastCheckTime(System.currentTimeMillis())
    }
}
