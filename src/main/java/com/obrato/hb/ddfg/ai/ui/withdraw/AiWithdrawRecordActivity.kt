/*
 * Lists withdraw records through the LceActivity base. The activity supplies the RecyclerView and
 * the row binder, starts the first load with a loading indicator, and offers loadData so rows can
 * reload the list.
 */
package com.obrato.hb.ddfg.ai.ui.withdraw

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.text.setThrottledClickListener
import com.obrato.adapter.AppAdapter
import com.obrato.hb.ddfg.ai.databinding.AiActWithdrawRecordBinding
import com.solroto.base.lce.LceActivity
import loading.loadRequest
import model.WithdrawRecord

/** The withdraw records: each row's speed-up or complaint dialog reloads the list through [loadData]. */
class AiWithdrawRecordActivity : LceActivity<AiWithdrawRecordVM, AiActWithdrawRecordBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setThrottledClickListener { finish() }
        // Only this first load asks for the loading indicator.
        startLoad(loadRequest(showLoading = true))
    }

    override fun onBindAdapter(adapter: AppAdapter) {
        adapter.addItemBinder(WithdrawRecord::class.java, AiWithdrawRecordBinder(), null)
    }

    override fun getRecyclerView(): RecyclerView = binding.rv

    /**
     * Reloads with loadRequest's defaults, so refreshes after a row's dialog do not set
     * showLoading.
     */
    fun loadData() = startLoad(loadRequest())
}
