/*
 * Both show calls take one path and ignore the activity, the from tag and onDismissed; readiness
 * rests on MadSdk.isAdReady alone.
 */
package app.ads

import android.app.Activity
import com.quatatec.ad.MadSdk

/**
 * Ads of MadSdk's other source, which AdFacade turns to while that source has an ad ready: its ad view
 * laid over the top screen.
 */
object AdLauncher {
    fun showRewarded(
        activity: Activity, from: String,
        onShow: (() -> Unit)?, onFailure: (() -> Unit)?, onDismissed: (() -> Unit)?
    ) = show(onShow, onFailure)

    fun showInterstitial(
        activity: Activity, from: String,
        onShow: (() -> Unit)?, onFailure: (() -> Unit)?, onDismissed: (() -> Unit)?
    ) = show(onShow, onFailure)

    fun canShow(from: String): Boolean = MadSdk.isAdReady()

    fun trackEvent(from: String) = MadSdk.logInfo(from)

    /**
     * When an ad is ready it is attached first and onShow runs after; otherwise only onFailure
     * runs. Either callback may be null.
     */
    private fun show(onShow: (() -> Unit)?, onFailure: (() -> Unit)?) {
        if (MadSdk.isAdReady()) {
            MadSdk.attachAdToActivity()
            onShow?.invoke()
        } else {
            onFailure?.invoke()
        }
    }
}
