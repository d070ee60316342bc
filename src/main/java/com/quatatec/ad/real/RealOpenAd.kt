/*
 * Drives one splash ad from loading to finish, linking the ad SDK's listener callbacks to the host
 * activity's lifecycle. loadAd starts a request under a new request id and schedules a fallback
 * check; the SDK then calls back here on load, show, click, dismiss, failure or timeout. Showing
 * the ad and running the finish callback only happen while the activity is resumed; otherwise
 * pendingSplashShow or pendingFinish records the step and onResumed replays it. The finished flag
 * lets onFinishCallback run at most once, however many finish paths fire.
 */
package com.quatatec.ad.real

import android.util.Log
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

import app.report.AdConstants
import app.report.AdEventReporter
import codec.StringDecoder

class RealOpenAd(
    activity: ComponentActivity,
    placementId: String,
    container: ViewGroup,
    onShowCallback: () -> Unit,
    onFinishCallback: () -> Unit
) : ATSplashAdListener {
    private val activity: ComponentActivity
    private val placementId: String
    private val container: ViewGroup
    private val splashAd: ATSplashAd
    private val onShowCallback: () -> Unit
    private val onFinishCallback: () -> Unit
    private val logTag: String
    /**
     * Starts true, so a load that completes before any pause event shows the ad straight away.
     */
    private var resumed = true
    private var shown = false
    /**
     * Set by loadAd and passed to every event report made in this class.
     */
    private var requestId = ""

    init {
        this.activity = activity
        this.placementId = placementId
        this.container = container
        this.onShowCallback = onShowCallback
        this.onFinishCallback = onFinishCallback
        logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        splashAd = ATSplashAd(activity.applicationContext, placementId, this, 5000)

        // Only resume and pause events are acted on; every other lifecycle event is ignored.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> this@RealOpenAd.onResumed()
                    Lifecycle.Event.ON_PAUSE -> this@RealOpenAd.onPaused()
                    else -> {
                    }
                }
            }
        })
    }

    private var pendingFinish = false

    /**
     * 尝试完成广告流程
     */
    private fun tryFinish() {
        // While paused, the finish is deferred to onResumed rather than dropped.
        if (resumed) {
            completeAd()
        } else {
            pendingFinish = true
        }
    }

    /**
     * 完成广告流程
     */
    private fun completeAd() {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finished)
        // Dismiss, load failure, load timeout and the fallback timer can each reach here, so this
        // guard keeps onFinishCallback to a single call.
        if (finished) return

        onFinishCallback()
        finished = true
    }

    private var pendingSplashShow = false
    private var finished = false;

    private val timeoutMs = 5000  // 开屏广告超时（毫秒）

    fun loadAd() {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        requestId = AdEventReporter.generateId()
        splashAd.loadAd()

        // 超时后再过 1 秒检查是否已展示
        container.postDelayed({
            // With timeoutMs at 5000 this check runs 6000 ms after loadAd; if onAdShow never came,
            // the flow finishes anyway.
            if (!shown) {
                log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tryFinish()
            }
        }, (timeoutMs + 1000).toLong())
    }

    override fun onAdShow(info: ATAdInfo) {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AdEventReporter.reportEventWithValue(
            requestId, placementId, info.getNetworkFirmId(),
            info.getEcpm(), AdConstants.SPLASH_AD_TYPE
        )
        // Setting shown disarms the fallback check scheduled in loadAd.
        shown = true
        onShowCallback()
    }

    override fun onAdClick(info: ATAdInfo) {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AdEventReporter.reportEventWithDuration(
            requestId,
            placementId,
            info.getNetworkFirmId(),
            AdConstants.SPLASH_AD_TYPE
        )
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTimeout)
        AdEventReporter.reportEvent(requestId, placementId, AdConstants.SPLASH_AD_TYPE)
        // A load flagged as timed out is reported but never shown.
        if (isTimeout) return

        // Showing needs the activity in the foreground; when paused, the show is queued for
        // onResumed.
        if (this.resumed) {
            splashAd.show(activity, container)
        } else {
            pendingSplashShow = true
        }
    }

    private fun onPaused() {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.resumed = false
    }

    private fun onResumed() {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        this.resumed = true
        // A pending finish takes priority, so a queued ad is not shown once the flow is finishing.
        if (pendingFinish) {
            pendingFinish = false
            completeAd()
        } else if (pendingSplashShow) {
            pendingSplashShow = false
            splashAd.show(activity, container)
        }
    }

    override fun onNoAdError(error: AdError?) {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AdEventReporter.reportEventDefault(requestId, placementId, AdConstants.SPLASH_AD_TYPE)
        tryFinish()
    }

    override fun onAdLoadTimeout() {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tryFinish()
    }

    override fun onAdDismiss(info: ATAdInfo, extraInfo: ATSplashAdExtraInfo?) {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AdEventReporter.reportEventWithCount(
            requestId, placementId, info.getNetworkFirmId(),
            AdConstants.SPLASH_AD_TYPE
        )
        // Finishing goes through tryFinish, so the callback waits until the activity is resumed.
        tryFinish()
    }

    private fun log(msg: String) {
        Log.d(logTag, msg)
    }
}
