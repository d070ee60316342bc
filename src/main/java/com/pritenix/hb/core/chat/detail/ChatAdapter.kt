/*
 * Registers one item binder per chat message data class, so ChatOtherData and ChatSelfData items
 * are shown through their own binders. View type lookup is passed through to the base adapter.
 */
package com.pritenix.hb.core.chat.detail

import com.obrato.adapter.AppAdapter
import adapter.AdapterOwner

class ChatAdapter(pageInterface: AdapterOwner) : AppAdapter(pageInterface) {
    init {

        addItemBinder(ChatOtherData::class.java, ChatOtherBinder(), null)

        addItemBinder(ChatSelfData::class.java, ChatSelfBinder(), null)

    }

    /**
     * Only delegates to the base class, so view types come from AppAdapter's own handling of the
     * registered binders.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
