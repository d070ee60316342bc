/*
 * Sends reward-ad and banner requests through one shared RewardVerifier and AdBannerLoader. The
 * verifier is built once, on first use of the object, with a fallback place id from PromoManager's
 * config, DebugLogger messages, toast errors and a daily-limit skip check, and loadAd passes each
 * request to it.
 */
package app.ads2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.loader.AdBannerLoader
import app.ads.loader.RewardVerifier
import app.api.HbApiRequestHelper
import app.config.PromoManager
import kotlinx.coroutines.delay

object AdLoader {
    val rewardVerifier = RewardVerifier(
        fallbackPlaceId = PromoManager.configProvider.rewardFallbackAdId(),
        onMessage = { DebugLogger.logWithTag("", it) },
        shouldSkip = {
            val limitReached = HbApiRequestHelper.requestHbData {
                HbApiRequestHelper.service.checkDailyLimit()
            }?.data == true
            if (limitReached) {
                Toaster.showToast("已达当天限额，请明日再来")
                // Suspends 1500 ms after the toast before reporting the skip.
                delay(1500)
            }
            limitReached
        },
        errorReporter = { Toaster.showToast(it) }
    )

    suspend fun loadAd(
        activity: Activity,
        placementId: String,
        view: View? = null,
        checkLimit: Boolean,
        showError: Boolean = true
    ): RewardVerifier.VerifyResult {
        // The progress view shows while the ad loads; checkLimit asks the server's daily limit first (shouldSkip)
        return rewardVerifier.checkWithProgress(activity, placementId, view, checkLimit, showError)
    }

    fun showBanner(placementId: String, adContainer: ViewGroup) {
        AdBannerLoader.loadBanner(placementId, adContainer)
    }
}
