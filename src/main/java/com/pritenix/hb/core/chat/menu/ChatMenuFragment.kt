/*
 * Shows the chat menu as a vertical list of ChatEntry rows drawn by ChatMenuBinder. On view
 * creation the list gets the repository's default items at once, and then a coroutine replaces
 * them with loaded items. Each later resume loads again. The first resume is skipped because view
 * creation has already started a load.
 */
package com.pritenix.hb.core.chat.menu

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrato.adapter.AppAdapter
import com.solroto.base.binding.BindingFragment
import com.solroto.hongbao_lite.databinding.HongbaoLiteFragmentChatMenuBinding
import adapter.AdapterOwner
import app.chat.model.ChatEntry
import kotlinx.coroutines.launch
import repository.ChatMenuRepository

/**
 * 聊天菜单Fragment
 * 使用AppAdapter展示ChatEntry列表
 */
class ChatMenuFragment : BindingFragment<HongbaoLiteFragmentChatMenuBinding>() {

    private var firstResume = true

    // 使用AdapterOwner创建Adapter
    private val adapter: AppAdapter by lazy {
        // Built once, on first access, for the fragment instance, so a recreated view reuses the
        // same adapter and its list.
        initAdapter {
            it.addItemBinder(ChatEntry::class.java, ChatMenuBinder(), null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        loadMenuItems()

    }


    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside apply a bare adapter means the RecyclerView's
            // own property.
            adapter = this@ChatMenuFragment.adapter

            this@ChatMenuFragment.adapter.setList(

                ChatMenuRepository.defaultItems()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            loadMenuItems()
        }
    }

    fun loadMenuItems() {
        // Runs in the fragment's lifecycle scope, so a pending load is cancelled when the fragment
        // is destroyed. setList replaces the whole list.
        lifecycleScope.launch {
            adapter.setList(ChatMenuRepository.loadItems())
        }

    }
}
