/*
 * Wraps the AnyThink reward video APIs in two flows. In the auto-load flow, init attaches the
 * auto-load listener and addPlacement registers a placement under a newly generated source id kept
 * in placements. The auto-load listener and the show listener look that id up to tag their
 * reports, and removePlacement drops both the SDK registration and the id. loadAd builds a one-off
 * ATRewardVideoAd with its own fresh source id, loads it and shows it once loaded. Both flows pass
 * SDK callbacks on to optional caller lambdas and send stage reports through AdEventReporter.
 */
package ad.nativeview

import android.app.Activity
import android.content.Context
import app.report.AdConstants
import app.report.AdEventReporter
import app.report.Logger
import codec.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.quatatec.ad.MadSdk

object RewardVideoManager {


    /**
     * Maps each placement id to the source id generated when it was added. Adding the same
     * placement again replaces its id, and looking up an unregistered placement gives null, which
     * callers turn into an empty source id with orEmpty.
     */
    private val placements: MutableMap<String, String> = mutableMapOf()

    /**
     * Reflects only this map, meaning added and not yet removed; it says nothing about whether an
     * ad is loaded (see ready).
     */
    fun hasPlacement(placementId: String): Boolean {
        return placements.containsKey(placementId)
    }

    fun init(
        context: Context
    ){
        // The listener passed here receives the load results of every auto-loaded placement, and
        // its reports depend on placements being filled by addPlacement.
        ATRewardVideoAutoAd.init(context, null, autoLoadListener)
    }

    fun addPlacement(placementId: String){
        // Each call generates a new id, so re-adding a placement makes all later reports for it
        // use the new id.
        placements[placementId] = AdEventReporter.generateId()
        // The !! cannot fail because the entry was stored on the previous line.
        AdEventReporter.reportEventBare(placements[placementId]!!, placementId, AdConstants.REWARD_VIDEO)
        // The local extra is set before the placement is handed to the SDK, so it is already in
        // place when the SDK first loads that placement.
        setLocalExtra(placementId)
        ATRewardVideoAutoAd.addPlacementId(placementId)
    }

    private fun setLocalExtra(placementId: String) {
        // Sends a one-entry map pairing a key from StringDecoder with MadSdk.getSourceName().
        // loadAd reuses this same call for its one-off ads.
        ATRewardVideoAutoAd.setLocalExtra(
            placementId,
            mutableMapOf(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()) to MadSdk.getSourceName()
            )

        )

    }


    /**
     * Asks the SDK directly, so it works whether or not the placement is in placements.
     */
    fun ready(placementId: String): Boolean {
        return ATRewardVideoAutoAd.isAdReady(placementId)
    }

    /**
     * 激励视频自动加载监听
     */
    private val autoLoadListener: ATRewardVideoAutoLoadListener =
        object : ATRewardVideoAutoLoadListener() {

            // A failure is reported with reportEventDefault and a success with reportEvent. This
            // is the same pairing loadAd uses for its failed and loaded callbacks.
            override fun onRewardVideoAutoLoadFail(placementId: String, error: AdError) {
                val sourceId = placements[placementId]
                AdEventReporter.reportEventDefault(sourceId.orEmpty(), placementId, AdConstants.REWARD_VIDEO)
            }

            override fun onRewardVideoAutoLoaded(placementId: String) {
                val sourceId = placements[placementId]
                AdEventReporter.reportEvent(sourceId.orEmpty(), placementId, AdConstants.REWARD_VIDEO)
            }
        }




    /**
     * @param activity 显示激励视频的activity
     * @param placementId 广告位id
     */
    fun loadAd(
        activity: Activity,
        placementId: String,
        onReady: (() -> Unit)? = null,
        onLoadFail: (() -> Unit)? = null,
        onPlayStart: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayFail: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onPlayClick: (() -> Unit)? = null,
        onReward: ((Map<String, Any?>) -> Unit)? = null
    ) {
        // One id per loadAd call, shared by every report from this ad instance and kept apart from
        // the placements map.
        val sourceId = AdEventReporter.generateId()
        val type = AdConstants.REWARD_VIDEO
        val mRewardVideoAd = ATRewardVideoAd(activity, placementId)
        mRewardVideoAd.setAdListener(object : ATRewardVideoListener {
            override fun onReward(adInfo: ATAdInfo) {
                // Collects ecpm, showId, encEcpmInfo, secretId and the SDK's USD-to-RMB rate under
                // keys from StringDecoder. The map is logged and then handed to onReward.
                val info = mutableMapOf<String, Any?>(
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf()
                    ) to adInfo.ecpm,
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf()
                    ) to adInfo.showId,
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf()
                    ) to adInfo.encEcpmInfo,
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf()
                    ) to adInfo.secretId,
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf()
                    ) to ATSDKUtils.getUsdChangeToRmbRate()
                )
                Logger.log(
                    StringDecoder.decode(
                        byteArrayOf(
                        ),
                        byteArrayOf()
                    ) + info
                )
                onReward?.invoke(info)
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
                onClose?.invoke()
                // The caller's onClose runs first, and the close is then reported with
                // reportEventWithCount using the network firm id from adInfo.
                AdEventReporter.reportEventWithCount(
                    sourceId, placementId, adInfo.networkFirmId,
                    type
                )
            }

            // A failure here counts as a load failure: onLoadFail is the only lambda invoked and
            // it is followed by reportEventDefault.
            override fun onRewardedVideoAdFailed(error: AdError?) {
                onLoadFail?.invoke()
                AdEventReporter.reportEventDefault(sourceId, placementId, type)
            }

            override fun onRewardedVideoAdLoaded() {
                onReady?.invoke()
                AdEventReporter.reportEvent(sourceId, placementId, type)
                // The ad is shown as soon as it loads, with onReady running just before, so loadAd
                // always loads and shows in one go.
                mRewardVideoAd.show(activity)
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
                onPlayClick?.invoke()
                AdEventReporter.reportEventWithDuration(
                    sourceId, placementId, adInfo.networkFirmId,
                    type
                )
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
                onPlayStart?.invoke()
                // Play start is reported with the ad's ecpm as its value, alongside the network
                // firm id.
                AdEventReporter.reportEventWithValue(
                    sourceId, placementId, adInfo.networkFirmId,
                    adInfo.ecpm, type
                )
            }

            // Play end and play failure only notify the caller and send no report.
            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {
                onPlayEnd?.invoke()
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError, adInfo: ATAdInfo) {
                onPlayFail?.invoke()
            }
        })
        // The local extra is applied before load() so that the request carries it.
        setLocalExtra(placementId)
        mRewardVideoAd.load()
        // reportEventBare marks the request in the same way addPlacement does for auto-loaded
        // placements, here with this call's own source id.
        AdEventReporter.reportEventBare(sourceId, placementId, type)
    }

    fun show(
        activity: Activity,
        placementId: String,
        onPlayStart: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayFail: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        onPlayClick: (() -> Unit)? = null,
        onReward: ((Map<String, Any?>) -> Unit)? = null
    ) {
        // Shows an auto-loaded ad without loading one. The placement is expected to have been
        // added first, and this method does not check readiness itself, which callers can do with
        // ready.
        ATRewardVideoAutoAd.show(
            activity,
            placementId,
            object : ATRewardVideoAutoEventListener() {

                override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
                    onClose?.invoke()
                    // The source id is looked up by the placement id the SDK reports in adInfo,
                    // not by this method's placementId argument, which the next line shadows. If
                    // that placement is not in placements, an empty id is reported.
                    val sourceId = placements[adInfo.topOnPlacementId].orEmpty()
                    val placementId = adInfo.topOnPlacementId
                    AdEventReporter.reportEventWithCount(
                        sourceId, placementId, adInfo.networkFirmId,
                        AdConstants.REWARD_VIDEO
                    )
                }

                // Clicks are reported with reportEventWithDuration, matching the click handling in
                // loadAd.
                override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
                    onPlayClick?.invoke()
                    val sourceId = placements[adInfo.topOnPlacementId].orEmpty()
                    val placementId = adInfo.topOnPlacementId
                    AdEventReporter.reportEventWithDuration(
                        sourceId, placementId, adInfo.networkFirmId,
                        AdConstants.REWARD_VIDEO
                    )
                }

                // As in loadAd, play start carries the ecpm value in its report.
                override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
                    onPlayStart?.invoke()
                    val sourceId = placements[adInfo.topOnPlacementId].orEmpty()
                    val placementId = adInfo.topOnPlacementId
                    AdEventReporter.reportEventWithValue(
                        sourceId, placementId, adInfo.networkFirmId,
                        adInfo.ecpm, AdConstants.REWARD_VIDEO
                    )
                }

                // adInfo is nullable in these two callbacks and is not read; they only forward to
                // the caller.
                override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                    onPlayEnd?.invoke()
                }

                override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
                    onPlayFail?.invoke()
                }

                override fun onReward(adInfo: ATAdInfo) {
                    // Builds the same reward map as loadAd, so onReward receives identical keys
                    // from both flows.
                    val info = mutableMapOf<String, Any?>(
                        StringDecoder.decode(
                            byteArrayOf(
                            ),
                            byteArrayOf()
                        ) to adInfo.ecpm,
                        StringDecoder.decode(
                            byteArrayOf(
                            ),
                            byteArrayOf()
                        ) to adInfo.showId,
                        StringDecoder.decode(
                            byteArrayOf(
                            ),
                            byteArrayOf()
                        ) to adInfo.encEcpmInfo,
                        StringDecoder.decode(
                            byteArrayOf(
                            ),
                            byteArrayOf()
                        ) to adInfo.secretId,
                        StringDecoder.decode(
                            byteArrayOf(
                            ),
                            byteArrayOf()
                        ) to ATSDKUtils.getUsdChangeToRmbRate()
                    )
                    Logger.log(
                        StringDecoder.decode(
                            byteArrayOf(

                            ),
                            byteArrayOf(

                            )
                        ) + info
                    )
                    onReward?.invoke(info)
                }
            })
    }

    fun removePlacement(placementId: String) {
        // Unregisters from the SDK first, then forgets the source id. Any later callback for this
        // placement finds no entry and reports with an empty id.
        ATRewardVideoAutoAd.removePlacementId(placementId)
        placements.remove(placementId)
    }
}
