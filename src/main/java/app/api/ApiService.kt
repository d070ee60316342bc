/*
 * Each call suspends and wraps its data in ApiRes. The request bodies are Kotlin maps marked
 * JvmSuppressWildcards, so Retrofit sees a plain Map of String to Object and not a wildcard type,
 * which it refuses.
 */
package app.api

import app.promo.PageData
import cn.solroto.config.model.ApiRes
import com.hb.ddfg.net.HBSignStatus
import com.hb.ddfg.net.HBTaskItemBean
import com.hb.ddfg.net.HBWithdrawConfig
import com.hb.ddfg.net.HBWithdrawInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The earning calls of the app's server (paths relative to the base URL setting). Bodies are JSON maps. */
interface ApiService {

    /** true once today's rewarded ads have reached the daily limit. */
    @GET("ad/daily-limit")
    suspend fun checkDailyLimit(): ApiRes<Boolean>

    @GET("withdraw/info")
    suspend fun withdrawInfo(): ApiRes<HBWithdrawInfo>

    /** body: configId, withdraw */
    @POST("withdraw/apply")
    suspend fun withdraw(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<HBWithdrawConfig>

    /**
     * Answers a list of the same HBWithdrawConfig type that withdraw returns.
     */
    @GET("withdraw/records")
    suspend fun withdrawRecords(): ApiRes<List<HBWithdrawConfig>>

    /**
     * Like withdrawInfo, this is a plain GET with no arguments.
     */
    @GET("sign/status")
    suspend fun signStatus(): ApiRes<HBSignStatus>

    /** body: day, verify (the rewarded ad's result) */
    @POST("sign/claim")
    suspend fun claimSignReward(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<HBTaskItemBean>

    /** body: id, verify (the rewarded ad's result, or none) */
    @POST("task/claim")
    suspend fun claimTask(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<HBTaskItemBean>

    /** count: the day's shakes as CountStore holds them */
    @GET("yyy/page")
    suspend fun yyyPage(@Query("count") count: Int): ApiRes<PageData>
}
