/*
 * Builds a settings screen with transparent system bars and content padded below the status bar. A
 * push switch is bound to a persisted flag, and three rows open navigator pages. Version and
 * channel rows show fixed text; long-pressing the version row reveals the channel row. The host's
 * ad view is attached to a container at the end.
 */
package com.ixnovik.privacy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import com.ixnovik.privacy.PrivacyNavigator
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyFragmentSettingsBinding
import app.buildinfo.ActivityHelper
import app.holder.AppHolder
import app.lifecycle2.PackageUtils
import app.text.DisplayUtils
import app.text.setThrottledClickListener
import storage.MmkvStore

class PrivacySettingsFragment : BindingFragment<PrivacyFragmentSettingsBinding>() {

    override fun setImmersionBar(immersionBar: ImmersionBar?) {
        // Dark status-bar icons follow a resource boolean. Both bar colors are transparent and
        // fitsSystemWindows is off, so the layout draws behind the bars and onViewCreated must add
        // the top padding itself.
        immersionBar?.statusBarDarkFont(requireContext().resources.getBoolean(R.bool.boolPrivacyEnabled))
            ?.let { bar ->
                bar.barParams.statusBarColor = Color.TRANSPARENT
                bar.barParams.navigationBarColor = Color.TRANSPARENT
                bar.fitsSystemWindows(false)?.init()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside PrivacySettingsActivity an extra 44dp is added, for example a 24dp status bar
        // gives 68dp of padding; any other host gets only the status bar height.
        val topPadding = if (activity is PrivacySettingsActivity) {
            DisplayUtils.getStatusBarHeight(requireContext()) + DisplayUtils.dpToPxInt(44)
        } else {
            DisplayUtils.getStatusBarHeight(requireContext())
        }
        binding.ll.setPadding(
            DisplayUtils.dpToPx(10.0),
            topPadding,
            DisplayUtils.dpToPx(10.0),
            0
        )

        // The switch starts from MmkvStore.secondFlag and writes every toggle straight back to it.
        binding.itemPush.switch.isChecked = MmkvStore.secondFlag
        binding.itemPush.switch.setOnCheckedChangeListener { _, isChecked ->
             MmkvStore.secondFlag = isChecked
        }

        binding.itemService.setThrottledClickListener {
            PrivacyNavigator.openChildPrivacy(requireContext())
        }
        binding.itemPrivacy.setThrottledClickListener {
            PrivacyNavigator.openAboutPage(requireContext())
        }
        binding.itemFeedback.setThrottledClickListener {
            PrivacyNavigator.openPrivacyPolicy(requireContext())
        }

        // Version and channel rows are display-only, so their arrows are hidden.
        binding.itemVersion.rightText = PackageUtils.getVersionName(ActivityHelper.getApplication())
        binding.itemVersion.setArrowVisible(false)
        binding.itemChannel.rightText = AppHolder.getHost().channel
        binding.itemChannel.setArrowVisible(false)

        // 版本号长按显示渠道项
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.visibility = View.VISIBLE
            true // 消费长按，避免误触发其它点击
        }

        AppHolder.getHost().attachTo(binding.adContainer)
    }
}
