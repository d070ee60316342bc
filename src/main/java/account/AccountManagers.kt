/*
 * IncomeManager keeps the last home load's balance and withdraw gate in memory, set together by
 * update. It keeps the last run time in the ai_income MMKV store, and fetchSleepIncome sends that
 * time to AiApi and then publishes the result's limit to SleepIncomeManager. UserManager caches
 * the AiUser that refresh brings, and its getters give defaults until then.
 */
package account

import android.widget.ImageView
import com.obrato.extension.loadImage
import com.tencent.mmkv.MMKV
import app.common.HttpStore
import repository.AiApi
import repository.AiUser
import sleep.SleepIncomeManager

/** The robots' income: the balance and the withdraw gate of the last home load, and the time the app last ran. */
object IncomeManager {
    /**
     * MMKV is initialized with the app context before the instance is opened, so the first store
     * access does both.
     */
    private val store by lazy { MMKV.initialize(HttpStore.getContext()); MMKV.mmkvWithID("ai_income") }
    private var balance = 0
    private var needWithdraw = false

    fun update(balance: Int, needWithdraw: Boolean) {
        this.balance = balance
        this.needWithdraw = needWithdraw
    }

    fun getBalance() = balance

    /** True once the balance reaches a withdrawal: the user is sent to withdraw first. */
    fun needWithdraw() = needWithdraw

    fun updateRunTime(time: Long) {
        store.encode("last_run_time", time)
    }

    /** What the robots earned since the app last ran; the run time is read before the call. */
    suspend fun fetchSleepIncome(): SleepIncomeManager.Detail {
        val lastRunTime = store.getLong("last_run_time", 0L)
        // A null answer becomes the empty detail, so callers always get a Detail.
        val detail = AiApi.data { sleepIncome(mapOf("lastRunTime" to lastRunTime)) } ?: SleepIncomeManager.Detail.empty()
        SleepIncomeManager.limited = detail.limited
        return detail
    }
}

/** The signed-in user as the AI screens show it. */
object UserManager {
    private var user: AiUser? = null

    suspend fun refresh() {
        AiApi.data { user() }?.let { user = it }
    }

    fun isAdFree() = user?.adFree == true

    fun displayName() = user?.nickName.orEmpty()

    fun avatar() = user?.headImg
}

fun loadAvatar(view: ImageView) = view.loadImage(UserManager.avatar())
