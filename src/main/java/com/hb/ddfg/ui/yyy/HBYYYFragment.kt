package com.hb.ddfg.ui.yyy

import androidx.core.view.isVisible
import app.promo.PageData
import app.promo.ShakeRecord
import app.state.LoadState
import app.state.dispatchLoad
import com.hb.ddfg.databinding.HbFragmentYyyBinding
import com.solroto.base.loading.LoadingFragment

/** 摇一摇: the page data from the server, its description, the current task with its progress, and whether a withdrawal is open. */
class HBYYYFragment : LoadingFragment<HBYYYVM, HbFragmentYyyBinding>() {

    override fun initViews() {
        super.initViews()
        observeLiveData(viewModel.data) { outcome -> outcome.onSuccess(::showData) }
        dispatchLoad(LoadState.defaultState(), viewModel)
    }

    private fun showData(data: PageData?) {
        data ?: return
        binding.tvDesc.text = data.getDescription()
        data.getTaskBean()?.let { task ->
            val record = ShakeRecord(task, data.getProgressCount())
            binding.tvTask.text = record.getShakeLabel()
            binding.tvGift.text = record.getGiftValueText()
            binding.pbTask.max = record.getLimitValue()
            binding.pbTask.progress = record.getShakeNumber()
        }
        binding.tvWithdraw.isVisible = data.isWithdrawable()
    }
}
