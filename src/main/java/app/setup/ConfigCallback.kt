/*
 * Resumes a suspended channel-config request with the config's upgrade map, or an empty map when
 * the config or its upgrade part is null.
 */
package app.setup

import cn.solroto.config.AppConfigManager
import cn.solroto.config.model.AppConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Hands the channel config (the config's `upgrade` part) to a waiting fetchChannelConfig; empty when there is none. */
class ConfigCallback(private val cont: CancellableContinuation<Map<String, Any?>>) : AppConfigManager.Callback {
    override fun onResult(config: AppConfig?) {
        // A continuation that was cancelled or already resumed is no longer active, and resuming
        // it again would throw, so the result is dropped instead.
        if (cont.isActive) cont.resume(config?.upgrade ?: emptyMap())
    }
}
