/*
 * Wraps AppConfigManager's callback request in a suspend call that resumes with the config, which
 * may be null. The callback must fire only once, because a second resume throws.
 */
package remote

import cn.solroto.config.AppConfigManager
import cn.solroto.config.model.AppConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Loads the remote config afresh at start; its extra params are then the host's (setup.HostConfigProvider.fetchExtraParams). */
object ConfigService {

    suspend fun prepare(): AppConfig? = suspendCancellableCoroutine { cont ->
        AppConfigManager.requestConfig(true, object : AppConfigManager.Callback {
            override fun onResult(config: AppConfig?) = cont.resume(config)
        })
    }
}
