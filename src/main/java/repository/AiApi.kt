/*
 * Declares the AI screens' Retrofit service and the shapes of its replies. AiApi builds that
 * service once and runs every call through HbApiRequestHelper. request returns the whole ApiRes,
 * or null when no answer came. data keeps only the payload of an answer whose code is 200, so a
 * failed call, any other code and null data all give null, and callers cannot tell them apart.
 */
package repository

import app.api.HbApiRequestHelper
import app.common.HttpStore
import cn.solroto.config.model.ApiRes
import com.obrato.hb.ddfg.ai.net.AIBindWechatParam
import model.RobotIncomeItem
import model.RobotItem
import model.RobotShareItem
import model.WithdrawRecord
import overview.RobotOverviewItem
import retrofit2.http.Body
import retrofit2.http.POST
import sleep.SleepIncomeManager
import wallet.WithdrawMainItem

/** The AI robot screens' calls to the app's server (paths relative to the base URL setting); it answers 200 for success. */
interface AiService {
    @POST("ai/user")
    suspend fun user(): ApiRes<AiUser>

    /** One refresh of the running robots, with the home list's parts. */
    @POST("ai/home")
    suspend fun home(): ApiRes<HomeData>

    /**
     * The robot list on its own, without the rest of the home data.
     */
    @POST("ai/robots")
    suspend fun robots(): ApiRes<List<RobotItem>>

    /** Buys a robot with points. */
    @POST("ai/robots/add")
    suspend fun addRobot(): ApiRes<Boolean>

    @POST("ai/robots/unlock")
    suspend fun unlockRobot(): ApiRes<Boolean>

    /** body: robot */
    @POST("ai/incomes")
    suspend fun incomes(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<List<RobotIncomeItem>>

    /** body: lastRunTime */
    @POST("ai/sleep")
    suspend fun sleepIncome(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<SleepIncomeManager.Detail>

    /** body: verify (the rewarded ad's result); answers the points given */
    @POST("ai/points/claim")
    suspend fun claimPoints(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<Int>

    /** body: points */
    @POST("ai/points/set")
    suspend fun setPoints(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<Int>

    /**
     * Sends the WeChat authorization code in a typed body instead of a map.
     */
    @POST("ai/bind")
    suspend fun bindWechat(@Body body: AIBindWechatParam): ApiRes<Boolean>

    @POST("ai/withdraw/info")
    suspend fun withdrawInfo(): ApiRes<WithdrawInfo>

    /** body: type (0 WeChat, 1 Alipay), account */
    @POST("ai/withdraw/apply")
    suspend fun withdraw(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<Boolean>

    @POST("ai/withdraw/records")
    suspend fun withdrawRecords(): ApiRes<WithdrawRecords>

    /** body: amount */
    @POST("ai/withdraw/speed")
    suspend fun speedUp(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<Boolean>

    /** body: id, again */
    @POST("ai/withdraw/complaint")
    suspend fun complain(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<Boolean>
}

data class AiUser(val userId: String, val nickName: String, val headImg: String?, val adFree: Boolean)

/**
 * HomeRepository copies points into PointsRepository and hands balance and needWithdraw to
 * IncomeManager; the remaining parts become rows of the home list.
 */
data class HomeData(
    val overview: RobotOverviewItem,
    val robots: List<RobotItem>,
    val shares: List<RobotShareItem>,
    val points: Int,
    val balance: Int,
    val needWithdraw: Boolean,
)

/**
 * WithdrawRepository replaces main's hasAlipay with the local switch before the card is shown.
 */
data class WithdrawInfo(val main: WithdrawMainItem, val shares: List<RobotShareItem>)

/**
 * Each time records load, points replaces PointsRepository's cached count.
 */
data class WithdrawRecords(val records: List<WithdrawRecord>, val points: Int)

object AiApi {
    /**
     * The only code that data treats as success.
     */
    const val OK = 200

    /**
     * Built on the first call with the server URL of that moment and reused after that, so a later
     * URL change does not reach this service.
     */
    private val serviceLazy: Lazy<AiService> = lazy {
        HttpStore.createService(HttpStore.getServerUrl(), AiService::class.java)
    }

    /** The answer, after signing in when needed; null when the server can't be reached. */
    suspend fun <T> request(block: suspend AiService.() -> ApiRes<T>): ApiRes<T>? =
        HbApiRequestHelper.requestHbData { serviceLazy.value.block() }

    /** The answer's data when the server gave it. */
    suspend fun <T> data(block: suspend AiService.() -> ApiRes<T>): T? =
        request(block)?.takeIf { it.code == OK }?.data
}
