/*
 * Reads the interstitial placement id from the activity's string resources on each call and hands
 * it to AdDisplayManager.
 */
package ads

import android.app.Activity
import app.ads.loader.AdDisplayManager
import com.dd.fg.R

/** The app's interstitial, through AdDisplayManager. */
object AdsInterstitial {
    fun showInterstitial(activity: Activity) {
        AdDisplayManager.showAd(activity, activity.getString(R.string.interstitial_ad_id))
    }
}
