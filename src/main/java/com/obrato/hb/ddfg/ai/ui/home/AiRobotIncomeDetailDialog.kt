/*
 * Shows a full-screen dialog that lists a robot's income records. The static show puts a robot id
 * and a title into the arguments bundle, and onViewCreated reads them back under the same keys. It
 * then attaches a vertical RecyclerView to a lazily built adapter and loads the records in a
 * coroutine tied to the view lifecycle. Once the records arrive, their point total is formatted
 * into a highlighted description next to the user's display name, and the list is handed to the
 * adapter.
 */
package com.obrato.hb.ddfg.ai.ui.home

import account.UserManager
import app.text.setThrottledClickListener
import app.text.setForegroundColor
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrato.adapter.AppAdapter
import com.obrato.hb.ddfg.ai.databinding.AiDialogRobotIncomeDetailBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment
import kotlinx.coroutines.launch
import model.RobotIncomeItem
import codec.StringDecoder
import repository.RobotIncomeRepository

class AiRobotIncomeDetailDialog : BindingDialogFragment<AiDialogRobotIncomeDetailBinding>() {

    /**
     * Built on first access in onViewCreated, so the RobotIncomeItem binder is registered before
     * setList runs.
     */
    private val adapter: AppAdapter by lazy {
        initAdapter { adapter ->
            adapter.addItemBinder(RobotIncomeItem::class.java, AiRobotIncomeDetailBinder(), null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.DialogWindowAnimation)

        // Bundle.getInt returns 0 when the key is absent, so this key must be the same string that
        // show writes.
        val robotId = requireArguments().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val title = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter

        binding.ivClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }

        // Load the income records, show their total in the description and fill the list
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs on the view's lifecycle scope and is cancelled along with the
            // view.
            val data = RobotIncomeRepository.fetchIncomeList(robotId)
            // An empty record list gives a total of 0.
            val sum = data.sumOf { it.points }
            val formatSum = RobotIncomeRepository.formatPoints(sum)
            val descHighlight = sum.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())+formatSum+StringDecoder.decode(byteArrayOf(), byteArrayOf())

            binding.tvTitle.text = title
            // descHighlight forms the end of the text and is also the argument passed to
            // setForegroundColor.
            binding.tvDesc.text = SpannableString.valueOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserManager.displayName() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + descHighlight
            ).setForegroundColor(
                descHighlight,
                -50384
            )

            adapter.setList(data)
        }
    }

    override fun isFullScreen(): Boolean = true

    fun cancelOnTouchOutside(): Boolean = true

    companion object {
        fun show(manager: FragmentManager, robotId: Int, title: String) {
            AiRobotIncomeDetailDialog().apply {
                arguments = bundleOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to robotId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to title
                )
            }.showAndReturn(manager)
        }
    }
}
