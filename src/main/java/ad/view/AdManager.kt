/*
 * Both entry points keep a per-call reward slot: onReward fills it with the reward map, and
 * onClose then calls onSuccess with that map, or onExpired when the slot stayed empty. onLoading
 * runs synchronously before RewardVideoManager is asked.
 */
package ad.view

import ad.nativeview.RewardVideoManager
import android.app.Activity

/**
 * The rewarded ad as RewardVerifier waits for it, on RewardVideoManager: a placement auto-loaded in advance is
 * shown from the cache ([loadAd]), any other is loaded and shown ([loadAdWithCallbacks]). The reward data
 * comes with [onSuccess] when the ad is closed after its reward; a close without a reward or a failed play
 * is [onExpired]; a failed load is onSkip.
 */
object AdManager {
    /**
     * True when RewardVideoManager holds this placement, which RewardVerifier takes as the sign to
     * use the cached path.
     */
    fun hasAdLoaded(adId: String): Boolean = RewardVideoManager.hasPlacement(adId)

    fun isAdReady(adId: String): Boolean = RewardVideoManager.ready(adId)

    fun loadAd(
        activity: Activity,
        adId: String,
        onLoading: () -> Unit,
        onReloading: () -> Unit,
        onExpired: () -> Unit,
        onSuccess: (Map<String, Any?>) -> Unit
    ) {
        var reward: Map<String, Any?>? = null
        onLoading()
        // Example: the reward arrives and then the ad closes, so onSuccess gets the map; an early
        // close gives onExpired, and a play failure calls onExpired directly.
        RewardVideoManager.show(
            activity, adId,
            onPlayFail = onExpired,
            onClose = { reward?.let(onSuccess) ?: onExpired() },
            onReward = { reward = it }
        )
    }

    fun loadAdWithCallbacks(
        activity: Activity,
        adId: String,
        onSkip: () -> Unit,
        onLoading: () -> Unit,
        onReloading: () -> Unit,
        onExpired: () -> Unit,
        onSuccess: (Map<String, Any?>) -> Unit
    ) {
        var reward: Map<String, Any?>? = null
        onLoading()
        // Same as loadAd, plus a load failure that goes to onSkip.
        RewardVideoManager.loadAd(
            activity, adId,
            onLoadFail = onSkip,
            onPlayFail = onExpired,
            onClose = { reward?.let(onSuccess) ?: onExpired() },
            onReward = { reward = it }
        )
    }
}
