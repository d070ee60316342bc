/*
 * Routes ad showing and preloading for a position id through AdFacade, choosing the show call by
 * cache state.
 */
package app.ads.loader

import android.app.Activity
import ad.view.AdFacade

object AdDisplayManager {
    fun showAd(activity: Activity, posId: String, onShown: (() -> Unit)? = null) {
        // A cached ad that is not ready is skipped, so onShown is not invoked; uncached positions
        // use showAdSafe.
        if (AdFacade.isAdCached(posId)) {
            if (AdFacade.isAdReady(posId)) {
                AdFacade.showAd(activity, posId, onShowSuccess = onShown)
            }
        } else {
            AdFacade.showAdSafe(activity, posId, onShowSuccess = onShown)
        }
    }

    fun preload(posId: String) {
        AdFacade.preload(posId)
    }
}
