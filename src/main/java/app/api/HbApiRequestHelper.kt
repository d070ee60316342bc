/*
 * Lazily creates one ApiService and runs suspend API calls like ApiRequestHelper, but returns the
 * whole ApiRes so callers can check its code; without a login, or on any throw, it gives null.
 */
package app.api

import app.common.HttpStore
import app.user.UserStore
import cn.solroto.config.model.ApiRes

object HbApiRequestHelper {

    private val serviceLazy: Lazy<ApiService> = lazy {
        HttpStore.createService(HttpStore.getServerUrl(), ApiService::class.java)
    }

    val service: ApiService
        get() = serviceLazy.value

    suspend inline fun <T> requestHbData(block: suspend () -> ApiRes<T>): ApiRes<T>? {
        try {
            if (!UserStore.ensureLoggedIn()) {
                return null
            }
            val data = block.invoke()
            // A 401001 response gets one retry once fetchUserInfo returns non-null; otherwise this
            // first response is returned.
            if (data.code == 401001) {
                if (UserStore.fetchUserInfo() != null) {
                    return block.invoke()
                }
            }
            return data
        } catch (e: Throwable) {
            return null
        }
    }

}
