/*
 * An OkHttp interceptor that adds headers to each outgoing request. It adds every entry of the
 * shared headers map, then a header holding a JSON snapshot of device, ad, app, risk, market and
 * location data from buildHeaderBean, then a user-agent from UserAgentBuilder. When HttpStore
 * reports encryption disabled, it also adds one fixed header and the signed parameters from
 * RequestSigner. The JSON is Base64-encoded when encryption is enabled and passed through
 * CryptoUtil.encrypt otherwise. All values are read from HttpStore and MMKV at call time, so each
 * request reflects what is stored then.
 */
package app.common

import android.util.Base64
import android.util.Log
import app.network.converter.CryptoUtil
import app.network.converter.RequestSigner
import codec.StringDecoder
import cn.solroto.api.model.HeaderBean
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object HeaderInterceptor : Interceptor {

    /**
     * 自定义header的集合
     * */
    @JvmField
    val headers = mutableMapOf<String, String>()
    /**
     * serializeNulls keeps fields that end up null, such as blank values passed through
     * nullIfBlank, as explicit nulls in the JSON instead of dropping them.
     */
    private val gson = GsonBuilder().serializeNulls().create()
    /**
     * Computed once on first use and cached for the object's lifetime. It is null when
     * packageManager is null, and getPackageInfo's NameNotFoundException is not caught here.
     */
    val packageInfo by lazy {
        HttpStore.getContext().packageManager?.getPackageInfo(HttpStore.getContext().packageName, 0)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (HttpStore.isEncryptEnabled()) {
            // Logging calls getHeaderJson, which builds a fresh HeaderBean, separate from the one
            // built for the header value.
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getHeaderJson())
        }
        // Lazy, so the JSON and its encoding are only produced if namedHeader actually asks for
        // the value.
        val headerValue by lazy { if (HttpStore.isEncryptEnabled()) {
            String(Base64.encode(getHeaderJson().toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
        } else {
            String(CryptoUtil.encrypt(getHeaderJson().toByteArray(Charsets.UTF_8)))
        } }
        // Starting from the incoming request keeps its URL, body and existing headers.
        val builder = chain.request().newBuilder()
        // The custom map is applied first, and header() replaces values, so any later header below
        // with the same name overrides a map entry.
        headers.forEach { (key, value) ->
            builder.header(key, value)
        }

        builder.namedHeader(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { headerValue }
        if(!HttpStore.isEncryptEnabled()) {
            builder.namedHeader(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        }
        builder.namedHeader(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { UserAgentBuilder.buildUserAgent(HttpStore.getContext()) } // UA
        if(!HttpStore.isEncryptEnabled()) {
            // Each signed parameter becomes its own header, skipped only when its name is empty.
            RequestSigner.buildSignedParams().forEach { (key, value) ->
                builder.namedHeader(key) { value }
            }
        }
        
        return chain.proceed(builder.build())
    }

    /** A header whose name is a hidden string reads empty: it is left out, and its value is not built. */
    private inline fun Request.Builder.namedHeader(name: String, value: () -> String) {
        if (name.isNotEmpty()) header(name, value())
    }


    /**
     * Builds a new bean on every call from HttpStore getters and MMKV keys. When packageInfo is
     * null, version_code falls back to 0. When no Location parcelable is stored, a Location with
     * all six fields null is used, so location is never null.
     */
    fun buildHeaderBean(): HeaderBean {
        val mmkv = HttpStore.getMmkv()
        return HeaderBean(
            device = HeaderBean.Device(
                mac = nullIfBlank(HttpStore.getMac()),
                bucket_id = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                mac1 = nullIfBlank(HttpStore.getMac1()),
                device_id = HttpStore.getDeviceId(),
                bdid = HttpStore.getBdid(),
                imei = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                oaid = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                atid = nullIfBlank(HttpStore.getAtid()),
                android_id = nullIfBlank(HttpStore.getAndroidId()),
                dmid = nullIfBlank(HttpStore.getDmid())
            ),
            ad = HeaderBean.Ad(
                mediation_type = HttpStore.getMediationType()
            ),
            app = HeaderBean.App(
                id = HttpStore.getSessionKey(),
                package_name = HttpStore.getContext().packageName,
                version_name = packageInfo?.versionName ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                version_code = packageInfo?.versionCode ?: 0,
                activation_time = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                install_time = nullIfBlank(HttpStore.getInstallTime())
            ),
            risk = HeaderBean.Risk(
                HttpStore.getRiskLevel(),
                code = nullIfBlank(HttpStore.getRiskCode()),
                advice = nullIfBlank(HttpStore.getRiskAdvice()),
                score = HttpStore.getRiskScore(),
                tags = nullIfBlank(HttpStore.getRiskTags()),
                aly_tags = nullIfBlank(HttpStore.getAlyTags()),
                aly_score = nullIfBlank(HttpStore.getAlyScore())
            ),
            market = HeaderBean.Market(
                channel_code = nullIfBlank(HttpStore.getChannelCode()),
                market_code = nullIfBlank(mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            ),
            location = mmkv.decodeParcelable(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                HeaderBean.Location::class.java
            ) ?: HeaderBean.Location(null, null, null, null, null, null)
        )
    }
    
    /**
     * Returns the same mutable map object, so later changes to headers show through to anyone
     * holding the result.
     */
    fun getHeaders(): Map<String, String> {
        return headers
    }

    /**
     * Every call serializes a newly built HeaderBean rather than a cached one.
     */
    fun getHeaderJson(): String {
        return gson.toJson(buildHeaderBean())
    }
}
