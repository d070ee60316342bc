/*
 * Passes the activity and placement id to AdDisplayManager unchanged and returns whatever it
 * returns.
 */
package ad

import android.app.Activity
import app.ads.loader.AdDisplayManager

/** The interstitial that a screen shows by its placement: AdDisplayManager's. */
object AdHelper {
    fun showAd(hostActivity: Activity, adId: String) = AdDisplayManager.showAd(hostActivity, adId)
}
