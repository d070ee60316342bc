package app.ads.loader

import android.app.Activity
import ad.view.AdFacade

object AdDisplayManager {
    fun showAd(activity: Activity, posId: String, onShown: (() -> Unit)? = null) {
        val adFacade = AdFacade
        if (adFacade.isAdCached(posId)) {
            if (adFacade.isAdReady(posId)) {
                adFacade.showAd(activity, posId, onShowSuccess = onShown)
            }
        } else {
            adFacade.showAdSafe(activity, posId, onShowSuccess = onShown)
        }
    }

    fun preload(posId: String) {
        AdFacade.preload(posId)
    }
}
