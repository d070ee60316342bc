/*
 * Reports the channel from the application singleton. It also turns AppConfigManager's
 * callback-based config request into a suspending call, which ConfigCallback resumes through the
 * captured continuation.
 */
package app.setup

import app.lifecycle.ChannelProvider
import cn.solroto.config.AppConfigManager
import kotlinx.coroutines.suspendCancellableCoroutine

object ChannelProviderImpl : ChannelProvider {

    override fun getChannel(): String = com.obrato.common_app.BaseApplication.instance.getChannel()

    override suspend fun fetchChannelConfig(): Map<String, Any?> {
        return suspendCancellableCoroutine { cont ->
            // First parameter keeps its default value
            AppConfigManager.requestConfig(callback = ConfigCallback(cont))
        }
    }
}
