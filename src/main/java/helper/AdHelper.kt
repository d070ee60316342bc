/*
 * Suspends until AdLoader.loadAd finishes for the slot and returns its verify result; the loading
 * view and the progress flag are passed straight through.
 */
package helper

import android.app.Activity
import android.view.View
import app.ads.loader.RewardVerifier
import app.ads2.AdLoader

/** A rewarded ad watched before a reward: AdLoader's reward check. */
object AdHelper {
    suspend fun showRewardAd(
        activity: Activity, slotId: String, loading: View, showProgress: Boolean
    ): RewardVerifier.VerifyResult = AdLoader.loadAd(activity, slotId, loading, showProgress)
}
