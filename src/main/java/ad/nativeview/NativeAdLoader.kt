/*
 * Loads one native ad through the ATNative SDK and shows it inside a caller-supplied container,
 * reporting the request, load result, impression, click and close under a shared request id.
 * Construction inflates the card layout hidden, wraps it in an ATNativeAdView and makes that view
 * the container's only child. A request sizes the ad, creates a fresh ATNative and starts loading.
 * On success the load listener calls renderAd, which swaps in the SDK's cached ad, attaches
 * listeners, renders it and makes it visible. requestId is reset by each request and read by every
 * later report.
 */
package ad.nativeview

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import codec.StringDecoder
import app.report.AdConstants
import app.report.AdEventReporter
import app.report.AdMaterialBinder
import app.report.Logger
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.quatatec.ad.R
import app.listener.AdEventListener

/**
 * Owns the container's content: one wrapper view, at most one live NativeAd, and the ATNative that
 * fetched it.
 */
class NativeAdLoader(
    private val placementId: String,
    private val container: ViewGroup,
    private val layoutId: Int = R.layout.layout_ad_card
) {
    private val context: Context = container.context
    private var atNative: ATNative? = null
    private var nativeAd: NativeAd? = null
    /**
     * Stays GONE until a non-express ad is bound into it.
     */
    private var contentView: View
    private var adView: ATNativeAdView
    private var prepareInfo: ATNativePrepareInfo? = null
    /**
     * Callbacks read this field when they fire, so events from an older ad are reported under the
     * newest request's id.
     */
    private var requestId: String = ""

    init {
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false)
        contentView.visibility = View.GONE

        adView = ATNativeAdView(context)
        adView.addView(contentView)

        // Clears the container so it holds only the ad wrapper.
        container.removeAllViews()
        container.addView(adView)
    }

    fun renderAd(listener: AdEventListener? = null) {
        // Returns silently when no request has been made yet or the SDK has no ad to hand out.
        val nativeAd = atNative?.nativeAd ?: return
        // Destroys the previous ad before replacing it, so only one ad is held at a time.
        this.nativeAd?.destory()
        this.nativeAd = nativeAd

        this.nativeAd?.setNativeEventListener(object : ATNativeEventExListener {
            override fun onAdImpressed(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo) {
                AdEventReporter.reportEventWithValue(requestId, atAdInfo.topOnPlacementId, atAdInfo.networkFirmId, atAdInfo.ecpm, AdConstants.NATIVE)
                listener?.onAdImpressed()
            }

            override fun onAdClicked(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo) {
                AdEventReporter.reportEventWithDuration(requestId, atAdInfo.topOnPlacementId, atAdInfo.networkFirmId, AdConstants.NATIVE)
                listener?.onAdClicked()
            }

            override fun onDeeplinkCallback(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo, b: Boolean) {}
            override fun onAdVideoStart(atNativeAdView: ATNativeAdView) {}
            override fun onAdVideoEnd(atNativeAdView: ATNativeAdView) {}
            override fun onAdVideoProgress(atNativeAdView: ATNativeAdView, i: Int) {}
        })

        this.nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener {
            override fun onAdCloseButtonClick(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo) {
                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Closing also hides the whole container; a new ad appears only after a later
                // renderAd makes it visible again.
                this@NativeAdLoader.nativeAd?.destory()
                container.visibility = View.GONE
                listener?.onAdClosed()
                AdEventReporter.reportEventWithCount(requestId, atAdInfo.topOnPlacementId, atAdInfo.networkFirmId, AdConstants.NATIVE)
            }
        })

        // This also detaches contentView. The self-rendered branch passes it back to
        // renderAdContainer.
        adView.removeAllViews()
        prepareInfo = null

        try {
            prepareInfo = ATNativePrepareExInfo()
            // Express ads draw their own view, so contentView stays hidden. Other ads have their
            // material bound into contentView, with the bound views recorded in prepareInfo.
            val isNativeExpress = this.nativeAd?.isNativeExpress ?: false
            if (isNativeExpress) {
                Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                this.nativeAd?.renderAdContainer(adView, null)
            } else {
                Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                contentView.visibility = View.VISIBLE
                AdMaterialBinder.bind(context, this.nativeAd?.adMaterial, contentView, prepareInfo)
                this.nativeAd?.renderAdContainer(adView, contentView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        this.nativeAd?.prepare(adView, prepareInfo)
        container.visibility = View.VISIBLE
        adView.visibility = View.VISIBLE
    }

    fun requestAdWithWidth(width: Int) {
        // An unmeasured container gets a 4:3 height; for example, width 1080 gives 1080 * 3 / 4 =
        // 810.
        val height = if (container.measuredHeight <= 0) width * 3 / 4 else container.measuredHeight
        requestAd(width, height)
    }

    fun requestAd(width: Int, height: Int) {
        requestId = AdEventReporter.generateId()
        AdEventReporter.reportEventBare(requestId, placementId, AdConstants.NATIVE)

        // Each call replaces the previous ATNative. The auto-render on load passes no listener, so
        // callers wanting events must call showAd.
        atNative = ATNative(context, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                AdEventReporter.reportEvent(requestId, placementId, AdConstants.NATIVE)
                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                renderAd()
            }

            override fun onNativeAdLoadFail(adError: AdError) {
                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adError.desc)
                AdEventReporter.reportEventDefault(requestId, placementId, AdConstants.NATIVE)
            }
        })

        val map = hashMapOf<String, Any>()
        // The requested size goes to the SDK as local extras before the request is made.
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = width
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = height
        atNative?.setLocalExtra(map)
        atNative?.makeAdRequest()
    }

    private fun requestAdForContainer() {
        // Falls back to the screen width when the container has not been measured.
        val width = if (container.measuredWidth <= 0) context.resources.displayMetrics.widthPixels else container.measuredWidth
        val height = if (container.measuredHeight <= 0) width * 3 / 4 else container.measuredHeight
        requestAd(width, height)
    }

    fun showAd(listener: AdEventListener?) {
        renderAd(listener)
    }

    fun requestAdOnLayout() {
        // Posting defers the request until after the pending layout pass, so measured sizes can be
        // read.
        container.post { requestAdForContainer() }
    }

    fun isAdReady(): Boolean {
        // Returns false until a request has created an ATNative.
        return atNative?.checkAdStatus()?.isReady == true
    }
}
