/*
 * Keeps the last successfully parsed config in a volatile field and reuses it unless a refresh is
 * asked for.
 */
package cn.solroto.config

import app.common.HttpStore
import cn.solroto.config.model.ApiRes
import cn.solroto.config.model.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's remote config (cn.solroto.config.model.AppConfig), fetched from the server's `config` and kept
 * once it has come; the channel config is its `upgrade` part.
 */
object AppConfigManager {

    /** Gets the config: the [callback] has it, or null when it could not be had. */
    interface Callback {
        fun onResult(config: AppConfig?)
    }

    @Volatile
    var config: AppConfig? = null
        private set

    fun requestConfig(refresh: Boolean = false, callback: Callback) {
        // Without refresh, a cached config answers at once and no request is sent.
        config?.takeIf { !refresh }?.let { return callback.onResult(it) }
        HttpStore.postAsync(HttpStore.getServerUrl() + "config", "GET", "") { body ->
            val res = runCatching {
                Gson().fromJson<ApiRes<AppConfig>>(body, object : TypeToken<ApiRes<AppConfig>>() {}.type)
            }.getOrNull()
            res?.data?.let { config = it }
            // If the fetch fails, the callback gets the older cached config, or null if no config
            // was ever fetched.
            callback.onResult(res?.data ?: config)
        }
    }
}
