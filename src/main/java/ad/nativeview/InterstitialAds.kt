/*
 * Wraps an ad SDK's interstitial ads in two paths and reports their lifecycle events. The auto
 * path registers placements with the SDK's auto-loader and keeps a per-placement tag in
 * placementTags. The shared auto-load listener and the show callbacks look that tag up. The
 * auto-load listener reaches the SDK only through init. The direct path, loadAd, builds a one-off
 * interstitial with its own tag and shows it as soon as it loads. In every callback the caller's
 * lambda runs before the event is reported.
 */
package ad.nativeview

import android.app.Activity
import android.content.Context
import app.report.AdConstants
import app.report.AdEventReporter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.interstitial.api.ATInterstitialListener

object InterstitialAds {

    //广告位 -> 上报用的标识
    private val placementTags: MutableMap<String, String> = mutableMapOf()

    /**
     * Shared across all auto placements, it tells them apart only by the placement id the SDK
     * passes in.
     */
    private val autoLoadListener = object : ATInterstitialAutoLoadListener {
        override fun onInterstitialAutoLoaded(placementId: String) {

            val tag = placementTags[placementId]
            AdEventReporter.reportEvent(tag ?: "", placementId, AdConstants.INTERSTITIAL)
        }

        override fun onInterstitialAutoLoadFail(placementId: String, errorInfo: AdError) {

            val tag = placementTags[placementId]
            AdEventReporter.reportEventDefault(tag ?: "", placementId, AdConstants.INTERSTITIAL)
        }
    }

    //添加广告位
    fun addPlacement(placementId: String) {
        // A fresh tag is made on each call. Adding the same placement again replaces its tag, and
        // later events report under the new one.
        val tag = AdEventReporter.generateId()
        placementTags[placementId] = tag

        AdEventReporter.reportEventBare(tag, placementId, AdConstants.INTERSTITIAL)

        // Registration comes after the tag is stored, so auto-load callbacks for this placement
        // can find it.
        ATInterstitialAutoAd.addPlacementId(placementId)
    }

    //初始化并加载广告
    fun loadAd(
        activity: Activity,
        placementId: String,
        callBackShow: (() -> Unit)? = null,
        callBackClick: (() -> Unit)? = null,
        callBackClose: (() -> Unit)? = null
    ) {
        // This tag is local to the call and never enters placementTags, so loadAd events are
        // reported apart from the auto path.
        val tag = AdEventReporter.generateId()
        val type = AdConstants.INTERSTITIAL

        // lateinit is needed because the listener built inside apply refers to the object being
        // assigned. It is set before load() is called below.
        lateinit var interstitial: ATInterstitial
        interstitial = ATInterstitial(activity, placementId).apply {
            setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdClicked(entity: ATAdInfo) {
                    callBackClick?.invoke()
                    AdEventReporter.reportEventWithDuration(
                        tag,
                        placementId,
                        entity.networkFirmId,
                        type
                    )
                }

                override fun onInterstitialAdClose(entity: ATAdInfo) {
                    callBackClose?.invoke()
                    AdEventReporter.reportEventWithCount(
                        tag,
                        placementId,
                        entity.networkFirmId,
                        type
                    )

                }

                override fun onInterstitialAdVideoError(adError: AdError) {
                    // Video errors and load failures also call callBackClose, so callers get it as
                    // an end signal even when no ad was shown.
                    callBackClose?.invoke()
                }

                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    callBackClose?.invoke()
                    AdEventReporter.reportEventDefault(tag, placementId, type)
                }

                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {

                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {

                }

                override fun onInterstitialAdLoaded() {

                    AdEventReporter.reportEvent(tag, placementId, type)
                    // The ad is shown as soon as it loads and is not kept, so isReady and show
                    // never see it.
                    interstitial.show(activity)
                }

                override fun onInterstitialAdShow(entity: ATAdInfo) {
                    callBackShow?.invoke()
                    AdEventReporter.reportEventWithValue(
                        tag,
                        placementId,
                        entity.networkFirmId,
                        entity.ecpm,
                        type
                    )
                }
            })
        }

        interstitial.load()

        // Reported once per call, after load() has been requested.
        AdEventReporter.reportEventBare(tag, placementId, type)

    }

    //查询是否准备提供展示
    fun isReady(placementId: String): Boolean {
        // Only the auto-loader is asked, so ads from loadAd are not counted.
        return ATInterstitialAutoAd.isAdReady(placementId)
    }

    //显示广告
    fun show(
        activity: Activity,
        placementId: String, callBackShow: (() -> Unit)? = null,
        callBackClick: (() -> Unit)? = null,
        callBackClose: (() -> Unit)? = null
    ) {
        ATInterstitialAutoAd.show(
            activity,
            placementId,
            object : ATInterstitialAutoEventListener() {
                override fun onInterstitialAdVideoError(adError: AdError?) {
                    callBackClose?.invoke()

                }

                override fun onInterstitialAdClicked(entity: ATAdInfo) {
                    callBackClick?.invoke()
                    // The tag is looked up by the placement id in the ad info, not by the
                    // placementId argument. It is empty if that placement was never added or has
                    // been removed.
                    val tag = placementTags[entity.topOnPlacementId] ?: ""
                    AdEventReporter.reportEventWithDuration(
                        tag,
                        entity.topOnPlacementId,
                        entity.networkFirmId,
                        AdConstants.INTERSTITIAL
                    )
                }

                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {

                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {

                }

                override fun onInterstitialAdClose(entity: ATAdInfo) {
                    callBackClose?.invoke()
                    val tag = placementTags[entity.topOnPlacementId] ?: ""

                    AdEventReporter.reportEventWithCount(
                        tag,
                        entity.topOnPlacementId,
                        entity.networkFirmId,
                        AdConstants.INTERSTITIAL
                    )
                }

                override fun onInterstitialAdShow(entity: ATAdInfo) {
                    callBackShow?.invoke()

                    // The same lookup as for clicks, so show, click and close events for one
                    // placement share one tag.
                    val tag = placementTags[entity.topOnPlacementId] ?: ""

                    AdEventReporter.reportEventWithValue(
                        tag,
                        entity.topOnPlacementId,
                        entity.networkFirmId,
                        entity.ecpm,
                        AdConstants.INTERSTITIAL
                    )
                }
            })
    }

    //初始化插屏代码位广告
    fun init(context: Context) {
        // Passing null registers no placements here; they are added one by one through
        // addPlacement.
        ATInterstitialAutoAd.init(
            context,
            null,
            autoLoadListener
        );
    }

    //移除广告位
    fun removePlacement(placementId: String) {
        // After removal, any later event for this id reports with an empty tag.
        ATInterstitialAutoAd.removePlacementId(placementId)
        placementTags.remove(placementId)
    }

    //是否已添加该广告位
    fun containsPlacement(placementId: String): Boolean {
        // Checks the local map, not the SDK's list; the two change together in addPlacement and
        // removePlacement.
        return placementTags.containsKey(placementId)
    }

}
