package com.pritenix.hb.core.chat.detail

import com.obrato.adapter.AppAdapter
import adapter.AdapterOwner
import config.AppConfigRepository

class ChatAdapter(pageInterface: AdapterOwner) : AppAdapter(pageInterface), AppConfigRepository {
    init {

        registerBinder(ChatOtherData::class.java, ChatOtherBinder(), null)

        registerBinder(ChatSelfData::class.java, ChatSelfBinder(), null)

    }

    override fun getItemViewType(i: Int): Int {
        return super.getItemViewType(i)
    }
}
