package app.ads.loader

import android.app.Activity
import ad.view.AdFacade

object AdDisplayManager {
    fun showAd(activity: Activity, posId: String, onShown: (() -> Unit)? = null) {
        val adFacade = AdFacade
        if (adFacade.isAdCached(posId)) {
            if (adFacade.isAdReady(posId)) {
                adFacade.showAdSafe(activity, posId, onShown = onShown)
            }
        } else {
            adFacade.showAdOrLoad(activity, posId, onShown = onShown)
        }
    }

    fun preload(posId: String) {
        AdFacade.hideAd(posId)
    }
}
