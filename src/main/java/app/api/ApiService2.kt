package app.api

import cn.solroto.config.model.ApiRes
import com.hb.ddfg.net.LoginBean
import com.hb.ddfg.net.UserBean
import retrofit2.http.GET
import retrofit2.http.POST

/** The session calls of the app's server (paths relative to the base URL setting). */
interface ApiService2 {

    /** The signed-in user's balances. */
    @POST("user/login")
    suspend fun login(): ApiRes<LoginBean>

    /** Signs the device in (or renews its session) and returns the access token. */
    @POST("user/info")
    suspend fun userInfo(): ApiRes<UserBean>

    /** The comments that scroll on the withdraw page. */
    @GET("user/comments")
    suspend fun comments(): ApiRes<List<String>>
}
