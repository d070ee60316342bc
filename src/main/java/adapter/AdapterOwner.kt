/*
 * Creates an AppAdapter for this owner, runs the setup block on it, and returns it.
 */
package adapter

import com.obrato.adapter.AppAdapter

interface AdapterOwner {
    fun initAdapter(block: (adapter: AppAdapter) -> Unit): AppAdapter {
        val adapter = AppAdapter(this)
        block.invoke(adapter)
        return adapter
    }
}
