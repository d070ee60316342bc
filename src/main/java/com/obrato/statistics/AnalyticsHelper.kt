/*
 * Wraps the Umeng analytics SDK in a singleton. preInit stores the application context, key and
 * channel, and it must run before initAnalytics, which passes those fields to UMConfigure.init. It
 * must also run before getOaid, which reads the stored context. trackEvent turns parameter values
 * into strings before sending events. getOaid asks the Umeng callback and a DemoHelper callback at
 * once and returns the first valid OAID, or an empty string after two seconds.
 */
package com.obrato.statistics
import codec.StringDecoder

import android.annotation.SuppressLint
import android.app.ActivityThread
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("StaticFieldLeak")
object AnalyticsHelper {

    /**
     * Only preInit sets these fields, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    private lateinit var appKey: String
    private lateinit var channel: String

    // 供调用方使用的 IO 协程作用域
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun preInit(context: Context, appKey: String, channel: String, kt: String) {
        // The application context is kept instead of the given one, so this long-lived object does
        // not hold on to an Activity.
        this.appContext = context.applicationContext
        this.appKey = appKey
        this.channel = channel
        UMConfigure.preInit(context, appKey, channel)
    }

    fun initAnalytics(isDebug: Boolean) {
        UMConfigure.setLogEnabled(isDebug)
        UMConfigure.init(appContext, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun trackEvent(event: String, params: Map<String, Any>? = null) {
        // Each value goes through toString, so 3 becomes "3" and true becomes "true". A null map
        // uses the onEvent overload that takes no parameters.
        params?.let {
            MobclickAgent.onEvent(
                ActivityThread.currentApplication(),
                event,
                it.map { param -> param.key to param.value.toString() }.toMap()
            )
        } ?: run {
            MobclickAgent.onEvent(ActivityThread.currentApplication(), event)
        }
    }


    fun getEmptyId(): String = ""

    fun logEvent(event: String, params: Map<String, String>) {
        // 空实现
    }

    fun trackEventSimple(event: String) {
        trackEvent(event, null)
    }

    private fun isValid(oaid: String?): Boolean {
        // An OAID passes only if it is non-empty and differs from the string StringDecoder returns
        // for these arguments.
        return !TextUtils.isEmpty(oaid) && oaid != StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // 2 秒内通过友盟或 DemoHelper 获取 OAID，超时或出错时返回空字符串
    suspend fun getOaid(): String {
        return try {
            // After 2000 ms withTimeoutOrNull stops waiting and gives null, which the elvis below
            // turns into an empty string.
            withTimeoutOrNull(2000L) {
                suspendCancellableCoroutine<String> { cont ->
                    UMConfigure.getOaid(appContext, object : OnGetOaidListener {
                        override fun onGetOaid(oaid: String?) {
                            Log.d(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oaid
                            )
                            // Both callbacks can fire, and resuming twice throws
                            // IllegalStateException. The isActive check and the catch let only the
                            // first valid result resume. An invalid OAID resumes nothing, so the
                            // wait goes on for the other source or the timeout.
                            if (cont.isActive) {
                                try {
                                    if (isValid(oaid)) {
                                        cont.resume(oaid ?: "")
                                    }
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })

                    val helper = DemoHelper(object : DemoHelper.OaidCallback {
                        override fun updateOaid(oaid: String?) {
                            Log.d(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oaid
                            )
                            if (cont.isActive) {
                                try {
                                    if (isValid(oaid)) {
                                        cont.resume(oaid ?: "")
                                    }
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                    // The second lookup starts after the Umeng request, so either source can
                    // finish first.
                    helper.getDeviceIds(appContext)
                }
            } ?: ""
        } catch (t: Throwable) {
            // Any other failure is logged and also returns an empty string.
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t.message
            )
            t.printStackTrace()
            ""
        }
    }

}
