package app.common

import android.util.Base64
import android.util.Log
import app.network.converter.CryptoUtil
import app.network.converter.RequestSigner
import codec.StringDecoder
import cn.solroto.api.model.HeaderBean
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {

    /**
     * 自定义header的集合
     * */
    private val headers = mutableMapOf<String, String>()
    private val gson = GsonBuilder().serializeNulls().create()
    val packageInfo by lazy {
        HttpStore.getContext().packageManager?.getPackageInfo(HttpStore.getContext().packageName, 0)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (HttpStore.encryptEnabled) {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getHeaderJson())
        }
        val headerValue = if (HttpStore.encryptEnabled) {
            String(Base64.encode(getHeaderJson().toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
        } else {
            String(CryptoUtil.encrypt(getHeaderJson().toByteArray(Charsets.UTF_8)))
        }
        val builder = chain.request().newBuilder()
        headers.forEach { (key, value) ->
            builder.header(key, value)
        }

        builder.header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), headerValue)
        if(!HttpStore.encryptEnabled) {
            builder.header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        builder.header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UserAgentBuilder.buildUserAgent(HttpStore.getContext())) // UA
        if(!HttpStore.encryptEnabled) {
            RequestSigner.buildSignedParams().forEach { (key, value) ->
                builder.header(key, value)
            }
        }
        
        val request = builder.build()
        return chain.proceed(request)
    }


    fun buildHeaderBean(): HeaderBean {
        val mmkv = HttpStore.mmkv
        return HeaderBean(
            device = HeaderBean.Device(
                avatarUrl = nullIfBlank(HttpStore.avatarUrl),
                channel = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                companyId = nullIfBlank(HttpStore.companyId),
                deviceId = HttpStore.deviceId,
                fac = HttpStore.channelCode,
                imei = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                idfa = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                agency = nullIfBlank(HttpStore.agency),
                androidId = nullIfBlank(HttpStore.avatarPath),
                model = nullIfBlank(HttpStore.token)
            ),
            ad = HeaderBean.Ad(
                status = HttpStore.status
            ),
            app = HeaderBean.App(
                accessToken = HttpStore.sessionKey,
                packageName = HttpStore.getContext().packageName,
                packageVersionName = packageInfo?.versionName ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                packageVersionCode = packageInfo?.versionCode ?: 0,
                buildTime = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                market = nullIfBlank(HttpStore.city)
            ),
            risk = HeaderBean.Risk(
                HttpStore.cachedInt,
                unionId = nullIfBlank(HttpStore.storedOrDefault),
                girl = nullIfBlank(HttpStore.nickname),
                gender = HttpStore.findStatus(),
                game = nullIfBlank(HttpStore.region),
                iphone = nullIfBlank(HttpStore.appSecret),
                realName = nullIfBlank(HttpStore.phoneNumber)
            ),
            market = HeaderBean.Market(
                levelTag = HttpStore.levelTag,
                levelRank = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            ),
            location = mmkv.decodeParcelable(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                HeaderBean.Location::class.java
            ) ?: HeaderBean.Location(null, null, null, null, null, null)
        )
    }
    
    fun getHeaders(): Map<String, String> {
        return headers
    }

    fun getHeaderJson(): String {
        return gson.toJson(buildHeaderBean())
    }
}
