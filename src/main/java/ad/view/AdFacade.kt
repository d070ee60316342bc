/*
 * Sends ad calls to one of two back ends, chosen by MadSdk.isAdReady() each time a method runs:
 * AdLauncher when it reports ready, InterstitialAds otherwise. The choice is made again on every
 * call, so two calls in a row can reach different back ends. removePlacement, isAdCached and init
 * always go to InterstitialAds, whatever MadSdk reports.
 */
package ad.view

import android.app.Activity
import android.content.Context
import ad.nativeview.InterstitialAds
import app.ads.AdLauncher
import com.quatatec.ad.MadSdk

object AdFacade {
    fun showAd(activity: Activity, from: String,
               onShowSuccess: (() -> Unit)? = null,
               onFailure: (() -> Unit)? = null,
               onDismissed: (() -> Unit)? = null) {
        if (MadSdk.isAdReady()) {
            AdLauncher.showRewarded(activity, from, onShowSuccess, onFailure, onDismissed)
        } else {
            // In this fallback only the show and close callbacks are passed on, and onFailure is
            // not given to InterstitialAds.
            InterstitialAds.show(activity, from, callBackShow = onShowSuccess, callBackClose = onDismissed)
        }
    }

    fun showAdSafe(activity: Activity, from: String,
               onShowSuccess: (() -> Unit)? = null,
               onFailure: (() -> Unit)? = null,
               onDismissed: (() -> Unit)? = null) {
        if (MadSdk.isAdReady()) {
            AdLauncher.showInterstitial(activity, from, onShowSuccess, onFailure, onDismissed)
        } else {
            // Unlike showAd, this fallback calls loadAd rather than show, with the same show and
            // close callbacks.
            InterstitialAds.loadAd(activity, from, callBackShow = onShowSuccess, callBackClose = onDismissed)
        }
    }

    fun isAdReady(from: String): Boolean {
        if (MadSdk.isAdReady()) {
            return AdLauncher.canShow(from)
        }

        return InterstitialAds.isReady(from)
    }

    fun preload(from: String) {
        if (MadSdk.isAdReady()) {
            // With AdLauncher active, preloading only records the placement through trackEvent.
            // The fallback registers the placement with InterstitialAds instead.
            AdLauncher.trackEvent(from)
        } else {
            InterstitialAds.addPlacement(from)
        }
    }

    fun removePlacement(from: String) {
        InterstitialAds.removePlacement(from)
    }

    /**
     * Looks only at InterstitialAds, even while MadSdk reports ready.
     */
    fun isAdCached(placement: String): Boolean {
        return InterstitialAds.containsPlacement(placement)
    }

    fun init(context: Context) {
        InterstitialAds.init(context)
    }
}
