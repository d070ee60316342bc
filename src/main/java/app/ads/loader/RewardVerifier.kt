/*
 * Runs a rewarded ad for a placement and turns its outcome into a VerifyResult. checkWithProgress
 * wraps the check with a progress view and a single error report. checkAndVerify may skip, then
 * tries the main placement and, unless that verified or expired, the fallback. verify picks the
 * cached path (verifyFromCache) or the load path (loadAndVerify). Each of those suspends on
 * AdManager's callbacks until ContinuationUtils resumes it once, and every step reports progress
 * through onMessage.
 */
package app.ads.loader

import android.app.Activity
import android.view.View
import ad.view.AdManager
import app.ads2.DebugLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import codec.StringDecoder

/**
 * All four arguments are optional: with no fallback the second try ends blocked, with no
 * shouldSkip nothing is skipped, and null reporters stay silent.
 */
class RewardVerifier(
    private val fallbackPlaceId: String? = null,
    private val onMessage: ((String) -> Unit)? = null,
    private val shouldSkip: (suspend () -> Boolean)? = null,
    private val errorReporter: ((String) -> Unit)? = null
) {

    companion object {
        /**
         * One DebugLogger is shared by every instance, and log only forwards to it.
         */
        val logger = DebugLogger

        fun log(msg: String) {
            logger.log(msg)
        }
    }

    /**
     * Fields are vars so the ad callbacks can fill one instance in place; a default instance, all
     * false and null, reads as not verified.
     */
    data class VerifyResult(
        var verified: Boolean = false,
        var score: Double? = null,
        var code: String? = null,
        var message: String? = null,
        var attempts: Int? = null,
        var ratio: Double? = null,
        var skipped: Boolean = false,
        var blocked: Boolean = false,
        var expired: Boolean = false
    )

    /**
     * Runs entirely on the main thread, which the progress view's visibility changes require, and
     * returns the result unchanged after reporting.
     */
    suspend fun checkWithProgress(
        activity: Activity,
        placementId: String,
        progress: View? = null,
        checkSkip: Boolean,
        showError: Boolean = true
    ): VerifyResult = withContext(Dispatchers.Main) {
        progress?.visibility = View.VISIBLE

        /**
         * Suspends until the ad flow ends, so the progress view stays visible for the whole ad.
         */
        val result = checkAndVerify(activity, placementId, checkSkip)

        progress?.visibility = View.GONE

        /**
         * Only the first matching case reports, so a skipped or blocked result is reported once,
         * and an expired result falls to the not-verified case.
         */
        if (showError) {
            when {
                // 1、跳过验证
                result.skipped -> {
                    errorReporter?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                // 2、被阻止
                result.blocked -> {
                    errorReporter?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                // Example: expired is true while verified, skipped and blocked are false, so only
                // this case reports.
                !result.verified -> {
                    errorReporter?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        result
    }

    private suspend fun checkAndVerify(
        activity: Activity,
        placementId: String,
        checkSkip: Boolean
    ): VerifyResult {
        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId)
        val res = VerifyResult()

        // The skip check runs only when checkSkip is true and shouldSkip exists and answers true;
        // a skipped result tries no placement.
        if (checkSkip && shouldSkip?.invoke() == true) {
            onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            res.skipped = true
            return res
        }
        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId)
        // 先检查主ID
        val mainRes = verify(activity, placementId)

        // 主ID成功或已过期，直接返回
        if (mainRes.verified || mainRes.expired) return mainRes

        // 主ID失败，检查 fallback 兜底卡
        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fallbackPlaceId)
        // The fallback's result replaces the main one, so a blocked main result followed by a
        // fallback success reads as verified. Example: a failed main load is blocked, so the
        // fallback is tried; a main ad closed early is expired, so it is not.
        return verify(activity, fallbackPlaceId)
    }

    private suspend fun verify(
        activity: Activity,
        adId: String?
    ): VerifyResult {
        val res = VerifyResult()
        // Null or blank ids never reach AdManager, and this is how a run with no fallback ends.
        if (adId.isNullOrBlank()) {
            onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId)
            res.blocked = true
            return res
        }

        return when {
            // A held placement is never loaded here: when its ad isn't ready, the result is
            // blocked at once.
            AdManager.hasAdLoaded(adId) -> {
                onMessage?.invoke(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                if (AdManager.isAdReady(adId)) {
                    onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId)
                    verifyFromCache(activity, adId, onMessage)
                } else {
                    onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId)
                    res.blocked = true
                    res
                }
            }
            else -> {
                onMessage?.invoke(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // A placement that isn't held is loaded and then shown by loadAndVerify.
                loadAndVerify(activity, adId, onMessage)
            }
        }
    }

    private suspend fun verifyFromCache(
        activity: Activity,
        adId: String,
        onMessage: ((String) -> Unit)?
    ): VerifyResult {
        // One instance serves both the callbacks and the catch; when no callback has marked it, it
        // comes back with every flag false.
        val res = VerifyResult()
        try {
            // Suspends until onExpired or onSuccess resumes it; if neither is called, the
            // coroutine stays suspended until it is cancelled.
            return suspendCancellableCoroutine { cont ->
                AdManager.loadAd(
                    activity,
                    adId,
                    onLoading = {
                        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onReloading = {
                        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onExpired = {
                        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        res.expired = true
                        ContinuationUtils.resume(cont, res)
                    },
                    onSuccess = { data ->
                        val score = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Double
                        val code = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? String ?: ""
                        val message = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? String ?: ""
                        val attempts = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Int
                        val ratio = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Double

                        onMessage?.invoke(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + score +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + attempts +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
                        )

                        res.run {
                            // Verified is set only on this reward path. The score was cast
                            // strictly, so the map must hold it as a Double, while code and
                            // message fall back to empty text and attempts and ratio to null.
                            verified = true
                            this.score = score
                            this.code = code
                            this.message = message
                            this.attempts = attempts
                            this.ratio = ratio
                        }
                        ContinuationUtils.resume(cont, res)
                    }
                )
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine ends. Any other error thrown
            // while starting the ad returns the unmarked result, which checkWithProgress reports
            // as not verified.
            if (e is CancellationException) throw e
            e.printStackTrace()
            onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            return res
        }
    }

    /**
     * Same flow as verifyFromCache but through loadAdWithCallbacks. Its load failure arrives as
     * onSkip and is marked blocked, so checkAndVerify goes on to the fallback.
     */
    private suspend fun loadAndVerify(
        activity: Activity,
        adId: String,
        onMessage: ((String) -> Unit)?
    ): VerifyResult {
        val res = VerifyResult()
        try {
            // Resumed by onSkip, onExpired or onSuccess, whichever comes first; later calls are
            // dropped.
            return suspendCancellableCoroutine { cont ->
                AdManager.loadAdWithCallbacks(
                    activity,
                    adId,
                    onSkip = {
                        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        res.blocked = true
                        ContinuationUtils.resume(cont, res)
                    },
                    onLoading = {
                        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onReloading = {
                        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onExpired = {
                        onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        res.expired = true
                        ContinuationUtils.resume(cont, res)
                    },
                    onSuccess = { data ->
                        val score = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Double
                        val code = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? String ?: ""
                        val message = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? String ?: ""
                        val attempts = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Int
                        val ratio = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Double

                        onMessage?.invoke(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + score +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + attempts +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
                        )
                        res.run {
                            // Reads the reward map the same way as the cached path, including the
                            // strict Double cast of the score.
                            verified = true
                            this.score = score
                            this.code = code
                            this.message = message
                            this.attempts = attempts
                            this.ratio = ratio
                        }
                        ContinuationUtils.resume(cont, res)
                    }
                )
            }
        } catch (e: Throwable) {
            // Rethrown so that cancelling the coroutine is not turned into a failed result.
            if (e is CancellationException) throw e
            onMessage?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
            return res
        }
    }
}
