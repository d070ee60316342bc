package com.obrato.hb.ddfg.ai.ui.home

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrato.adapter.AppAdapter
import com.obrato.hb.ddfg.ai.databinding.AiDialogSleepIncomeDetailBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import codec.StringDecoder
import ext.ClickUtils
import ext.SpanUtils
import formatter.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import page.PageHost
import record.SleepIncomeRecord
import sleep.SleepIncomeManager

class AiSleepIncomeDetailDialog :
    BindingDialogFragment<AiDialogSleepIncomeDetailBinding>(),
    PageHost {

    companion object {
        // Detail shown by the next dialog instance
        private var config: SleepIncomeManager.Detail = SleepIncomeManager.Detail.empty()

        fun show(manager: FragmentManager, items: SleepIncomeManager.Detail) {
            config = items
            AiSleepIncomeDetailDialog().showDialog(manager)
        }
    }

    override fun isCancelableOnBack(): Boolean = true

    override fun shouldDismissOnTouchOutside(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val levelValue = config.level
            val levelText = SleepIncomeManager.getLevelText(levelValue)
            val sleepHoursText = TimeFormatter.format(config.sleepTime)
            val showLimit = SleepIncomeManager.isLimited()
            val cards = config.records
            val incomeText = levelValue.toString() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + levelText +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            withContext(Dispatchers.Main) {
                binding.tvTitle.text = SpanUtils.highlight(
                    SpannableString.valueOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sleepHoursText),
                    sleepHoursText,
                    -50384
                )
                binding.rv.layoutManager = LinearLayoutManager(requireContext())
                binding.rv.adapter = adapter
                adapter.setItems(cards)
                binding.tvIncome.text = SpanUtils.highlight(
                    SpannableString.valueOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + incomeText),
                    incomeText,
                    -50384
                )
                binding.tvLimit.visibility = if (showLimit) View.VISIBLE else View.GONE
                ClickUtils.onClick(binding.tvOk) {
                    dismissAllowingStateLoss()
                }
                ClickUtils.onClick(binding.ivClose) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private val adapter: AppAdapter by lazy {
        bindAdapter { register(SleepIncomeRecord::class.java, AiRobotSleepIncomeBinder(), null) }
    }
}
