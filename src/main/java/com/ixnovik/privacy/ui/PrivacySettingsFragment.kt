package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.lLiILLu4e28_2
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

    override fun setImmersionBar(immersionBar: lLiILLu4e28_2?) {
        immersionBar?.LiLI1I(requireContext().resources.getBoolean(R.bool.boolPrivacyEnabled))
            ?.let { bar ->
                bar.i丨.iLlI丨1丨丨 = 0
                bar.i丨.丨丨l丨丨ll = 0
                bar.LlillI(false)?.i丨iIlI1l丨()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topPadding = if (activity is PrivacySettingsActivity) {
            DisplayUtils.getStatusBarHeight(requireContext()) + DisplayUtils.dpToPx(44)
        } else {
            DisplayUtils.getStatusBarHeight(requireContext())
        }
        binding.ll.setPadding(
            DisplayUtils.dpToPx(10.0),
            topPadding,
            DisplayUtils.dpToPx(10.0),
            0
        )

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

        binding.itemVersion.setRightText(PackageUtils.getVersionName(ActivityHelper.application))
        binding.itemVersion.setArrowVisible(false)
        binding.itemChannel.setRightText(AppHolder.host.channel)
        binding.itemChannel.setArrowVisible(false)

        // 版本号长按显示渠道项
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.visibility = View.VISIBLE
            true // 消费长按，避免误触发其它点击
        }

        AppHolder.host.attachTo(binding.adContainer)
    }
}
