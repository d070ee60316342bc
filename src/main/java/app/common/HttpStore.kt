/*
 * Process-wide singleton that pairs one shared OkHttp client with an MMKV key-value store.
 * initialize must run first: it fills the lateinit context, session key, token and server URL,
 * starts MMKV, stamps the install date and starts activity tracking. Requests go either through
 * postAsync, which sends a raw string and hands back the response text, or through Retrofit
 * services from createService, and both share the same client, header interceptor and logger. The
 * many get and save methods each read or write one stored entry, several of them with a fallback
 * when the entry is absent.
 */
package app.common
import codec.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.network.converter.CryptoGsonConverterFactory
import app.network.converter.CryptoUtil
import cn.solroto.api.model.HeaderBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The object keeps the Context handed to setContext for the life of the process.
 */
@SuppressLint("StaticFieldLeak")
object HttpStore {

    private lateinit var appContext: Context
    /**
     * The store is opened on the first getMmkv call, so MMKV.initialize, which runs inside
     * initialize, must come before any store access.
     */
    private val mmkvHolder = lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2) }


    // The media type's name is a hidden string that reads empty: bodies then go without one.
    private val jsonMediaType = StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()


    /**
     * logIfEnabled reads this at every log line, so changing it later also affects the client that
     * is already built.
     */
    var logEnabled: Boolean = false
    /**
     * createService reads this when a service is built, and postAsync reads it on each call.
     */
    private var encryptEnabled: Boolean = false
    /**
     * getRiskCode falls back to this when no code is stored. It lives only in memory, so it is
     * empty again after a process restart until saveDefaultValue runs.
     */
    var defaultValue: String = ""

    /**
     * Like accessToken and sessionKey, reading this before initialize or its setter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serverUrl: String

    private lateinit var accessToken: String

    /**
     * getMediationType falls back to this in-memory value only when the store has no entry.
     */
    private var  mediationType:Int=1
    private lateinit var sessionKey: String

    /**
     * The client is built once, when the object is first touched, and every postAsync call and
     * Retrofit service shares it along with its connection pool.
     */
    private val httpClient: OkHttpClient = buildOkHttpClient()

    /**
     * Interceptors run in the order they are added, so the logger sees the request as
     * HeaderInterceptor passes it on. BODY level covers full headers and bodies, but output
     * appears only while logEnabled is true.
     */
    private fun buildOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .addInterceptor(HeaderInterceptor)

            .addInterceptor(HttpLoggingInterceptor { message ->
                logIfEnabled(message)
            }.apply { level = HttpLoggingInterceptor.Level.BODY })
            .build()
    }
    /**
     * A null result means the key is absent, which callers can tell apart from a stored 0.
     */
    fun getRiskLevel(): Int? {
        return if (getMmkv().containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            getMmkv().decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        else null
    }
    /**
     * The order matters: setContext must come before anything that calls buildRegisteredKey, and
     * MMKV.initialize must come before recordInstallDate, the first store read here. The cast
     * needs the context's application context to be an Application.
     */
    fun initialize(
        context: Context,
        sessionKey: String,
        accessToken: String,
        serverUrl: String,
        debugEnabled: Boolean
    ) {
        setContext(context)
        setSessionKey(sessionKey)
        setAccessToken(accessToken)
        setServerUrl(serverUrl)
        setDebugEnabled(debugEnabled)
        MMKV.initialize(context)
        recordInstallDate()
        ActivityStackUtil.initActivityTracking(context.applicationContext as android.app.Application)
    }


    /**
     * The key embeds versionName. For example, version 2.1 with key true gives
     * "registered_2.1_true", so flags saved under one app version are not found after an update. A
     * null versionName puts "null" into the key.
     */
    private fun buildRegisteredKey(key: Boolean): String {
        val pm = appContext.packageManager
        val packageName = pm.getPackageInfo(appContext.packageName, 0).versionName
        return "registered_${packageName}_${key}"
    }
    /**
     * The value is stored and also copied into the in-memory fallback that getMediationType uses
     * when the store has no entry.
     */
    fun setMediationType(value: Int) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        mediationType = value
    }

    /**
     * Although a default of 0 is passed, the containsKey check still returns null when the entry
     * is absent.
     */
    fun getRiskScore(): Int? {
        return if (getMmkv().containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            getMmkv().decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        else null
    }
    /**
     * With a 10-character tag, chunks are 990 characters, so a 2500-character message logs as 990,
     * 990 and 520. The splitting assumes the tag is shorter than 1000 characters.
     */
    fun logLong(tag: String, message: String) {
        var remaining = message
        val maxLength = 1000 - tag.length
        while (remaining.length > maxLength) {
            val chunk = remaining.substring(0, maxLength)
            Log.i(tag, chunk)
            remaining = remaining.substring(maxLength)
        }
        Log.i(tag, remaining)
    }
    /**
     * The formatter uses the device's default time zone. A missing entry and a parse failure both
     * return the current time, so callers cannot tell them from a real value.
     */
    fun getLastUpdateMillis(): Long {
        return try {
            val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA)
            val lastUpdateStr = getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
            val date = sdf.parse(lastUpdateStr)
            date?.time ?: System.currentTimeMillis()
        } catch (_: Throwable) {
            System.currentTimeMillis()
        }
    }
    /**
     * The date is written only while the stored value is blank, so the first run's timestamp
     * survives later initialize calls.
     */
    fun recordInstallDate() {
        val installDate = getInstallTime()
        if (installDate.isBlank()) {
            val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA).apply {
                timeZone = TimeZone.getTimeZone(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            getMmkv().encode(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                sdf.format(Date(System.currentTimeMillis()))
            )
        }
    }
    /**
     * The header map lives on HeaderInterceptor, so an added header applies to every later request
     * on the shared client, from postAsync and from Retrofit alike.
     */
    fun putHeader(key: String, value: String) {
        HeaderInterceptor.headers.put(key, value)
    }
    /**
     * A null value leaves any existing entry untouched.
     */
    fun saveIntIfPresent(value: Int?) {
        if (value != null) getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveSessionPair(pairId: String, key: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pairId)
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key)
    }
    fun saveDefaultValue(value: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        defaultValue = value
    }
    /**
     * The callback runs on an OkHttp dispatcher thread, not the main thread. An empty string
     * stands for a network failure, a non-2xx status, a missing body or a read error, so a
     * successful empty body looks the same.
     */
    fun postAsync(
        url: String,
        method: String,
        jsonBody: String,
        callback: (String) -> Unit
    ) {
        // An empty jsonBody means no request body, so the method must be one OkHttp allows without
        // a body, such as GET. POST with no body throws IllegalArgumentException from
        // Request.Builder.
        val body = if (jsonBody.isNotEmpty()) {
            val finalBody = if (encryptEnabled) jsonBody else CryptoUtil.encrypt(jsonBody)
            finalBody.toRequestBody(jsonMediaType)
        } else null

        val request = Request.Builder()
            .url(url)
            .method(method, body)
            .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.invoke("")
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val result = runCatching {
                    // use closes the response on every path, which returns the connection to the
                    // pool.
                    response.use {
                        val respBody = response.body
                        if (response.isSuccessful && respBody != null) {
                            String(respBody.bytes(), Charsets.UTF_8)
                        } else ""
                    }
                }.onFailure { it.printStackTrace() }.getOrDefault("")

                callback.invoke(result)
            }
        })
    }
    /**
     * Falls back to defaultValue when no entry is stored.
     */
    fun getRiskCode(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), defaultValue) ?: ""
    }
    fun saveLastTag(tag: String?) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)
    }
    /**
     * Each call builds a new Retrofit instance on the shared client. encryptEnabled is captured at
     * build time, so a later setEncryptEnabled does not change services already created. Rx calls
     * subscribe on the io scheduler.
     */
    @JvmStatic
    fun <T> createService(url: String, service: Class<T>): T {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(CryptoGsonConverterFactory.FACTORY.create(Gson(), encryptEnabled))
            .client(httpClient)
            .baseUrl(url)
            .build()
            .create(service)
    }

    /**
     * Messages go through logLong so that long bodies are split into chunks.
     */
    private fun logIfEnabled(msg: String) {
        if (logEnabled) {
            logLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }
    }
    fun getMmkv(): MMKV = mmkvHolder.value
    fun getSessionKey(): String = sessionKey
    fun getMac1(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun getAndroidId(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun getAtid(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }
    fun setEnabledFlag(enabled: Boolean) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), enabled)
    }

    fun getDeviceId(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun setSessionKey(sessionKey: String) {
        this.sessionKey= sessionKey
    }
    /**
     * The key comes from buildRegisteredKey, which needs appContext to be set. An absent entry
     * gives false.
     */
    fun isRegistered(key: Boolean=false): Boolean {
        return getMmkv().decodeBool(buildRegisteredKey(key), false)
    }
    fun setDebugEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun saveUserName(value: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveAccount(account: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), account)
    }


    fun getRiskAdvice(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
    }
     /**
      * A null value leaves any existing entry untouched.
      */
     fun saveOptionalStatus(value: Int?) {
        if (value != null) {
            getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }
    }
    fun setEncryptEnabled(enabled: Boolean) {
        encryptEnabled = enabled
    }
    /**
     * The stored value wins, and the in-memory field is used only when the entry is absent.
     */
    fun getMediationType(): Int = getMmkv().decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mediationType)

    fun saveChannel(value: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun getChannelCode(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun setAutoLogin(enabled: Boolean) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), enabled)
    }

    fun getMac(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun saveAvatarUrl(value: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }


    fun setBooleanFlag(value: Boolean) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }


    fun saveOaid(oaid: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), oaid)
    }


    fun getOaid(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun saveAndroidId(value: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }
    fun getAlyTags(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }
    /**
     * Throws if neither initialize nor setContext has run.
     */
    fun getContext(): Context = appContext

    fun setContext(context: Context) {
        appContext = context
    }

    /**
     * MMKV returns false when there is no entry.
     */
    fun isAutoLogin(): Boolean {
        return getMmkv().decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
    fun setRegisteredFlag(key: Boolean, value: Boolean=false) {
        getMmkv().encode(buildRegisteredKey(value), key)
    }
    fun isVip(): Boolean {
        return getMmkv().decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
    }

    fun saveSecret(secret: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secret)
    }

    fun saveToken(token: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token)
    }

    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }

    fun saveRefreshToken(token: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token)
    }

    fun getDmid(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun isLoggedIn(): Boolean {
        return getMmkv().decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
    }

    fun getRiskTags(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
    }
    fun getServerUrl(): String = serverUrl
    fun isEncryptEnabled(): Boolean = encryptEnabled

    fun getUserName(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun getAccessToken(): String = accessToken

    fun saveUuid(uuid: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uuid)
    }

    fun getAlyScore(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }
    /**
     * Returns an empty string when nothing has been recorded, which is what recordInstallDate
     * checks with isBlank.
     */
    fun getInstallTime(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
    }
    fun setPushEnabled(enabled: Boolean) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), enabled)
    }
    fun saveAddress(value: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }
    fun setAccessToken(token: String) {
        accessToken = token
    }

    fun isVipExpired(): Boolean {
        return getMmkv().decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun isDebugEnabled(): Boolean = logEnabled

    fun saveCountry(value: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }
    fun saveLocation(value: HeaderBean.Location?) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    /**
     * Unlike the other string getters, this returns null rather than an empty string when the
     * entry is absent.
     */
    fun getRawLocation(): String? {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getBdid(): String {
        return getMmkv().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }


    fun saveOrderId(orderId: String) {
        getMmkv().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), orderId)
    }
}
