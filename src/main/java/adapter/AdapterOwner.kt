package adapter

import com.obrato.adapter.AppAdapter

interface AdapterOwner {
    fun initAdapter(block: (adapter: AppAdapter) -> Unit): AppAdapter {
        val create = AppAdapter(this)
        block.invoke(create)
        return create
    }
}
