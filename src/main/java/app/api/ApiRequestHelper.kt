/*
 * Lazily creates one ApiService2 from HttpStore's server URL and runs suspend API calls, returning
 * only the ApiRes payload; without a login, or if anything throws, it returns null.
 */
package app.api

import app.common.HttpStore
import app.user.UserStore
import cn.solroto.config.model.ApiRes

object ApiRequestHelper {

    private val serviceLazy: Lazy<ApiService2> = lazy {
        HttpStore.createService(HttpStore.getServerUrl(), ApiService2::class.java)
    }

    val service: ApiService2
        get() = serviceLazy.value

    suspend inline fun <T> requestData(block: suspend () -> ApiRes<T>): T? {
        try {
            if (!UserStore.ensureLoggedIn()) {
                return null
            }
            val data = block.invoke()
            // On 401001 it calls the block once more, only if fetchUserInfo returns non-null.
            if (data.code == 401001) {
                if (UserStore.fetchUserInfo() != null) {
                    return block.invoke().data
                }
            }
            return data.data
        } catch (e: Throwable) {
            return null
        }
    }

}
