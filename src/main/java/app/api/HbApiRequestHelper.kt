package app.api

import app.common.HttpStore
import app.config.PromoManager
import app.user.HbUserStore
import com.hb.ddfg.net.HBApiRes

object HbApiRequestHelper {

    private val serviceLazy: Lazy<ApiService> = lazy {
        HttpStore.createService(PromoManager.getConfigProvider().getServerUrl(), ApiService::class.java)
    }

    val service: ApiService
        get() = serviceLazy.value

    suspend inline fun <T> requestHbData(block: suspend () -> HBApiRes<T>): HBApiRes<T>? {
        try {
            if (!HbUserStore.ensureLoggedIn()) {
                return null
            }
            val data = block.invoke()
            if (data.code == 401001) {
                if (HbUserStore.fetchUserInfo() != null) {
                    return block.invoke()
                }
            }
            return data
        } catch (e: Throwable) {
            return null
        }
    }

}
