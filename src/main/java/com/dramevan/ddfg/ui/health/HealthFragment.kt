/*
 * Shows one rotating health tip and a list of saved notes on the same screen. onViewCreated wires
 * the tip clicks, shows the first tip, sets up the recycler and its callbacks, then loads the
 * notes. Adding, editing or deleting a note always ends in loadPlans, which reads every note from
 * ContentRepository again.
 */
package com.dramevan.ddfg.ui.health

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.feed.ContentRepository
import app.fragment.getActivity
import app.fragment.hostContext
import app.fragment.launchActivity
import app.text.setThrottledClickListener
import app.text.setThrottledListeners
import com.dramevan.ddfg.databinding.FragmentHealthBinding
import com.dramevan.ddfg.repo.ContentItem
import com.dramevan.ddfg.ui.dialog.CommonDialog
import com.solroto.base.binding.BindingFragment
import kotlinx.coroutines.launch
import note.Note

class HealthFragment : BindingFragment<FragmentHealthBinding>() {
    private val adapter by lazy { HealthAdapter() }
    /**
     * Set only by bindTipData and read by the detail click, so a tip must be bound before any
     * click; onViewCreated calls bindTipData right after wiring the listeners.
     */
    private lateinit var tipData: ContentItem

    private fun setupTipViews() {
        // 节流点击：查看健康小知识详情（提示区域或 “查看详情” 文本）
        listOf(binding.toDetailTv, binding.tipRootCl).setThrottledListeners {
            val intent = Intent(getActivity(), HealthDetailActivity::class.java)
            // The detail screen gets whatever tip is on screen at click time, under the key
            // "data".
            intent.putExtras(bundleOf("data" to tipData))
            launchActivity(this, intent, null)
        }
        // 下一条：刷新显示内容
        binding.toNextTv.setThrottledClickListener {
            bindTipData()
        }

    }

    private fun bindTipData() {
        // Each call moves the repository on by one item, so the first bind and every "next" tap
        // each use up one tip.
        tipData = ContentRepository.nextItem()
        binding.image.setImageResource(tipData.imgS)
        binding.titleTv.setText(tipData.title)
        binding.contentTv.setText(tipData.content)
    }

    private fun setupRecycler() {
        binding.editIv.setThrottledClickListener {
            NoteEditDialog.show(hostContext(this)) { loadPlans() }
        }
        
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@HealthFragment.adapter
        }

        // Both adapter callbacks reload the whole list once their action finishes.
        adapter.onEdit = { plan ->
            NoteEditDialog.showEdit(hostContext(this), plan) { loadPlans() }
        }
        adapter.onDelete = { plan ->
            CommonDialog.show(
                hostContext(this),
                "\u5220\u9664\u8ba1\u5212?",
                "\u5220\u9664\u5df2\u4fdd\u5b58\u7684\u8ba1\u5212",
            ) {
                // The delete runs only after the dialog is confirmed. The reload follows in the
                // same coroutine, so it reads the list after the deletion.
                lifecycleScope.launch {
                    ContentRepository.deleteNote(plan)
                    loadPlans()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTipViews()
        bindTipData()
        setupRecycler()
        loadPlans()
    }
    
    private fun loadPlans() {
        lifecycleScope.launch {
            val list: List<Note> = ContentRepository.loadNotes()
            // An empty list shows emptyLl and hides the recycler; any other list does the reverse.
            binding.emptyLl.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.recycler.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            // Replaces the adapter's contents with the fresh list.
            adapter.setList(list)
        }
    }

}
