/*
 * Holds process-wide ad state and wraps startup of the ATSDK mediation layer and the TTAdSdk.
 * initAds stores the AdProvider that isAdReady, getSourceName and attachAdToActivity read later,
 * so it must run before them. Until then those calls return false, an empty string, or do nothing.
 * awaitSdkInit is a separate suspend path that starts the TTAdSdk and reports whether it became
 * ready. currentAd is a single shared slot written by setCurrentAd and read by getCurrentAd.
 */
package com.quatatec.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import ad.view.AdEventSink
import ad.view.AdProvider
import app.lifecycle2.ActivityTracker
import app.report.Logger
import codec.StringDecoder
import com.anythink.core.api.ATSDK
import com.anythink.network.baidu.BaiduATInitManager
import com.anythink.network.ks.KSATInitManager
import com.anythink.network.toutiao.TTATInitManager
import com.baidu.mobads.sdk.api.BDAdConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object MadSdk {
    /**
     * Written only by initAds; while it is null, every reader below falls back to false, an empty
     * string or a silent return.
     */
    @JvmField
    var provider: AdProvider? = null

    // 缓存当前广告内容（全局唯一）
    @JvmField
    var currentAd: AdEventSink? = null

    /**
     * When debug is true, Logger output is enabled and ATSDK network logging, integration checking
     * and test-device info are switched on, with that info printed through logInfo. The channel is
     * set before ATSDK.init and the sub-channel after it.
     */
    fun initAds(
        context: Context,
        debug: Boolean,
        appId: String,
        appKey: String,
        channel: String,
        subChannel: String,
        provider: AdProvider?
    ) {
        this.provider = provider
        Logger.enabled = debug
        if (debug) {
            ATSDK.setNetworkLogDebug(true)
            ATSDK.integrationChecking(context)
            ATSDK.testModeDeviceInfo(context) {
                logInfo(it)
            }
        }
        // Personalized ad status 1 is passed on every call, whatever the debug flag is.
        ATSDK.setPersonalizedAdStatus(1)
        ATSDK.setChannel(channel)
        ATSDK.init(context, appId, appKey)
        ATSDK.setSubChannel(subChannel)

        // Extra parameters for Baidu and custom controllers for KS and TT are installed only when
        // subChannel is empty; any non-empty sub-channel skips all three.
        if (subChannel.isEmpty()) {
            BaiduATInitManager.getInstance().setBDAdConfigBuilder(
                BDAdConfig.Builder()
                    .putExtraParam(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .putExtraParam(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
            )
            KSATInitManager.getInstance().setKSATCustomController(KsAdCustomController())
            TTATInitManager.getInstance().setTtCustomController(TtAdCustomController())
        }
    }

    // 设置广告缓存
    fun setCurrentAd(adContent: AdEventSink?) {
        currentAd = adContent
    }

    // 获取当前广告
    fun getCurrentAd(): AdEventSink? = currentAd

    // 检查广告是否准备好
    fun isAdReady(): Boolean = provider?.isReady() == true

    // 获取广告来源
    fun getSourceName(): String = provider?.getSourceName() ?: ""

    /**
     * Returns silently if there is no top activity or the provider gives no view. The view is
     * added at full size only when the content view's root is a FrameLayout. Any exception,
     * including one from the !! when no content view is found, is caught and only printed.
     */
    fun attachAdToActivity() {
        try {
            val topActivity = ActivityTracker.getTopActivity() ?: return
            val adView = provider?.getAdView() ?: return
            topActivity.findViewById<ViewGroup>(android.R.id.content)!!.rootView.let {
                (it as? FrameLayout)?.addView(
                    adView,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun isExcludedActivity(activity: Activity): Boolean {
        return listOf<String>().any { activity.javaClass.name == it }
    }

    @JvmStatic
    fun logInfo(message: String) {
        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message)
    }

    /**
     * The app label falls back to an empty string if the package lookup throws. If
     * TTAdSdk.isSdkReady is already true, the function returns true without initializing again.
     */
    suspend fun awaitSdkInit(
        application: Application,
        appId: String,
        isDebug: Boolean,
        noCustomController: Boolean
    ): Boolean {
        val appName = try {
            application
                .getPackageManager()
                .getPackageInfo(application.getPackageName(), 0)
                .applicationInfo!!
                .loadLabel(application.getPackageManager())
                .toString()
        } catch (t: Throwable) {
            ""
        }
        val sdkReady = TTAdSdk.isSdkReady()
        Logger.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDebug +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sdkReady
        )

        if (sdkReady) return true

        // Resolves to true on the success callback and false on the fail callback. If neither
        // arrives within 3000 ms, withTimeoutOrNull yields null, which the elvis operator turns
        // into false.
        return withTimeoutOrNull(3000) {
            suspendCancellableCoroutine { cont ->
                TTAdSdk.init(
                    application, TTAdConfig.Builder()
                        .appId(appId)
                        .useMediation(true)
                        .appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .supportMultiProcess(false)
                        .debug(isDebug)
                        .apply { if (!noCustomController) customController(AdCustomController()) }
                        .build()
                )
                // start runs right after init inside the suspended block. A callback that comes
                // after the timeout reaches an already cancelled continuation, so it no longer
                // affects the result.
                TTAdSdk.start(object : TTAdSdk.Callback {
                    override fun success() {
                        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        cont.resume(true)
                    }

                    override fun fail(code: Int, msg: String?) {
                        Logger.log(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                        )
                        cont.resume(false)
                    }
                })
            }
        } ?: false
    }
}
