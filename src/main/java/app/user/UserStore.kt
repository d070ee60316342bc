/*
 * Keeps the user's balances, access token and comment switch in an MMKV store exposed as
 * SharedPreferences, and fills them from the API. ensureLoggedIn serializes callers with a mutex
 * and returns at once when a token is stored. Otherwise it retries fetchUserInfo, which saves the
 * token and installs it as a Bearer Authorization header. requestLogin separately stores the gold
 * and red balances from the login response.
 */
package app.user

import android.content.SharedPreferences
import app.api.ApiRequestHelper
import app.cache.CachePreferences
import app.cache.preference
import app.common.HttpStore
import com.hb.ddfg.net.LoginBean
import com.hb.ddfg.net.UserBean
import com.tencent.mmkv.MMKV
import format.ValueFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object UserStore : CachePreferences {
    private var availableGold: Long by preference("availableGold", 0L)
    var availableRed: Float by preference("availableRed", 0f)
    var accessToken: String by preference("access_token", "")
    var commentOn: Boolean by preference("comment_on", true)
    /**
     * On first access MMKV is initialized with the HttpStore context before "user_cache" is
     * opened; the delegated properties above read and write through it.
     */
    val cache: MMKV by lazy { MMKV.initialize(HttpStore.getContext());MMKV.mmkvWithID("user_cache") }
    override fun getEditor(): SharedPreferences.Editor = cache
    override fun getPreferences(): SharedPreferences = cache

    val formattedRedBalance: String
        get() = ValueFormatter.formatValue(availableRed.toString())

    val hasAccessToken: Boolean
        get() = accessToken.isNotEmpty()

    private fun saveLogin(bean: LoginBean) {
        availableGold = bean.availableGold
        availableRed = bean.availableRed
    }

    suspend fun requestLogin() {
       kotlin.runCatching { ApiRequestHelper.service.login().data?.let { saveLogin(it) } }
            .onFailure {
                it.printStackTrace()
            }
    }

    suspend fun fetchUserInfo(): UserBean? {
        // Without an oaid no request is made, and the null counts as a failed attempt in
        // ensureLoggedIn.
        if (HttpStore.getOaid().isEmpty()) return null
        val result = kotlin.runCatching { ApiRequestHelper.service.userInfo() }
            .onFailure {
                it.printStackTrace()
            }.getOrNull()
        // A null token is stored as an empty string, so hasAccessToken stays false.
        result?.data?.let { accessToken = it.accessToken ?:"" }
        // This runs even when the request failed, so the header then carries the token already
        // stored.
        HttpStore.putHeader("Authorization",buildString {
            append("Bearer ")
            append(accessToken)
        })
        return result?.data
    }

    /** The comments that scroll on the withdraw page; empty when they can't be had. */
    suspend fun loadComments(): List<String> =
        ApiRequestHelper.requestData { ApiRequestHelper.service.comments() } ?: emptyList()

    private val mutex = Mutex()

    /**
     * Callers that waited on the lock return true without a request once an earlier caller has
     * stored a token.
     */
    suspend fun ensureLoggedIn(): Boolean = mutex.withLock {
        if (hasAccessToken) return true

        val result = retryWithBackoff {
            fetchUserInfo()
        }

        return result != null
    }

    // Up to three attempts, waiting 2s, 4s and 6s after each failed one.
    private suspend fun <T> retryWithBackoff(
        block: suspend () -> T?
    ): T? {

        repeat(3) { attempt ->
            val result = block()
            if (result != null) return result
            // The 6s wait still runs after the third failure, so a full failure takes 12s before
            // null is returned.
            delay((attempt + 1) * 2000L)
        }
        return null
    }

}
