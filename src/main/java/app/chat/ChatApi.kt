package app.chat

import cn.solroto.config.model.ApiRes
import retrofit2.http.Body
import retrofit2.http.POST

/** The chat groups' call of the app's server (path relative to the base URL setting). */
interface ChatApi {

    /** body: conversationId, id (the red packet's message); answers the gold it held, or no data when refused. */
    @POST("chat/hongbao/open")
    suspend fun openHongbao(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiRes<HongbaoGift>
}

/** The gold coins a red packet held. */
data class HongbaoGift(val gold: Long = 0L)
