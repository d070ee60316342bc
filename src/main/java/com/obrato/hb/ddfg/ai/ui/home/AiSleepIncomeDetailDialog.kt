/*
 * Shows a sleep-income detail in a dialog. The caller goes through show(), which sets the detail
 * before the dialog is shown. onViewCreated first builds the title and income texts on the IO
 * dispatcher. It then switches to Main to fill the views, load the record list into a lazily built
 * adapter and wire the close buttons.
 */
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
import app.text.ViewUtils
import app.text.setForegroundColor
import app.time.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.RobotSleepIncomeItem
import sleep.SleepIncomeManager

class AiSleepIncomeDetailDialog :
    BindingDialogFragment<AiDialogSleepIncomeDetailBinding>() {

    companion object {
        /**
         * The detail is assigned before showAndReturn, so it is already in place when
         * onViewCreated reads it.
         */
        fun show(manager: FragmentManager, detail: SleepIncomeManager.Detail) {
            AiSleepIncomeDetailDialog().apply { this.detail = detail }.showAndReturn(manager)
        }
    }

    // The detail this dialog shows
    private var detail: SleepIncomeManager.Detail = SleepIncomeManager.Detail.empty()

    fun isCancelableOnBack(): Boolean = true

    fun shouldDismissOnTouchOutside(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls skip the animation when there is no dialog or window.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        // Tied to the view lifecycle, so the work is cancelled with the view and binding is not
        // used after it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val levelValue = detail.level
            val levelText = SleepIncomeManager.getLevelText(levelValue)
            val sleepHoursText = DateTimeUtils.formatHoursMinutes(detail.sleepTime)
            // Read once, so the limit notice does not change while the dialog stays open.
            val showLimit = SleepIncomeManager.isLimited()
            val cards = detail.records
            // Joins the numeric level, decoded pieces and the label from getLevelText into one
            // string.
            val incomeText = levelValue.toString() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + levelText +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // All view updates run on the main thread.
            withContext(Dispatchers.Main) {
                // The hours text is passed as the part to colour, with the same colour value as
                // the income line.
                binding.tvTitle.text = SpannableString.valueOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sleepHoursText).setForegroundColor(
                    sleepHoursText,
                    -50384
                )
                binding.rv.layoutManager = LinearLayoutManager(requireContext())
                binding.rv.adapter = adapter
                adapter.setList(cards)
                binding.tvIncome.text = SpannableString.valueOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + incomeText).setForegroundColor(
                    incomeText,
                    -50384
                )
                binding.tvLimit.visibility = if (showLimit) View.VISIBLE else View.GONE
                // Both buttons dismiss with state loss allowed, so a click after state is saved
                // does not throw.
                ViewUtils.setThrottledClickListener(binding.tvOk) {
                    dismissAllowingStateLoss()
                }
                ViewUtils.setThrottledClickListener(binding.ivClose) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Created on first use at the adapter assignment, and the binder renders each
     * RobotSleepIncomeItem record.
     */
    private val adapter: AppAdapter by lazy {
        initAdapter { it.addItemBinder(RobotSleepIncomeItem::class.java, AiRobotSleepIncomeBinder(), null) }
    }
}
