/*
 * Keeps one switch in its own MMKV store, reached through the lazily created singleton instance.
 */
package manager

import app.common.HttpStore
import com.tencent.mmkv.MMKV

/** The in-app payment settings: whether Alipay is offered as a withdraw channel (set from the debug screen). */
class IAPManager private constructor() {
    /**
     * MMKV is initialized on the first read or write, and a switch that was never set reads as
     * false.
     */
    private val store by lazy { MMKV.initialize(HttpStore.getContext()); MMKV.mmkvWithID("ai_iap") }

    fun setAlipayEnabled(enabled: Boolean) {
        store.encode("alipay_enabled", enabled)
    }

    fun isAlipayEnabled() = store.decodeBool("alipay_enabled", false)

    companion object {
        val instance by lazy { IAPManager() }
    }
}
