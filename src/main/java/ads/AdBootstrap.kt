/*
 * Runs in a fixed order: MadSdk is initialized first, then it is given the event sink, and only
 * after that do the interstitial facade and the rewarded videos start.
 */
package ads

import ad.nativeview.RewardVideoManager
import ad.view.AdEventSink
import ad.view.AdFacade
import android.app.Application
import app.adcontainer.AdContainerCallback
import app.common.EventTracker
import app.holder.AppHolder
import cn.solroto.api.model.TrackEventParam
import com.dd.fg.R
import com.quatatec.ad.MadSdk

/**
 * The ad module's start (MyApp.registerCallbacks): starts the TopOn SDK on the app's channel (debug as the
 * app's callback says), sends the ad funnel events into the app's event tracking and starts the auto-loading
 * interstitials and rewarded videos.
 */
object AdBootstrap {
    fun init(application: Application, callback: AdContainerCallback) {
        // The app id and key come from string resources and the channel from AppHolder's host; the
        // last two arguments are passed as empty text and null.
        MadSdk.initAds(
            application,
            callback.isDebug(),
            application.getString(R.string.ad_app_id),
            application.getString(R.string.ad_app_key),
            AppHolder.getHost().channel,
            "",
            null
        )
        MadSdk.setCurrentAd(AdEvents)
        AdFacade.init(application)
        RewardVideoManager.init(application)
    }

    /** An ad funnel event as the app's "ad" track event. */
    private object AdEvents : AdEventSink {
        override fun track(
            source: String, action: String, eventCode: String, count: Long?, time: Long,
            value: Double?, type: Int, flowId: String
        ) {
            // Source and time are dropped. Count is narrowed with toInt, so 4294967297 becomes 1,
            // and a null count stays null.
            EventTracker.trackEvent(TrackEventParam.ad(action, eventCode, count?.toInt(), value, type, flowId))
        }
    }
}
