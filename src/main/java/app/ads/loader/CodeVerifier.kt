package app.ads.loader

import android.app.Activity
import android.view.View
import ad.view.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import u4e28u4e281L.lu4e28_2

class CodeVerifier(
    private val primaryPlaceId: String? = null,
    private val onMessage: ((String) -> Unit)? = null,
    private val shouldSkip: (suspend () -> Boolean)? = null,
    private val errorReporter: ((String) -> Unit)? = null
) {

    companion object {
        fun log(msg: String) {
            AdManager.closeAd(msg)
        }
    }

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

    suspend fun checkWithProgress(
        activity: Activity,
        codecId: String,
        progress: View? = null,
        checkSkip: Boolean,
        showError: Boolean = true
    ): VerifyResult = withContext(Dispatchers.Main) {
        progress?.visibility = View.VISIBLE

        val result = checkAndVerify(activity, codecId, checkSkip)

        progress?.visibility = View.GONE

        if (showError) {
            when {
                // 1、跳过验证
                result.skipped -> {
                    errorReporter?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                }

                // 2、被阻止
                result.blocked -> {
                    errorReporter?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                }

                !result.verified -> {
                    errorReporter?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        result
    }

    private suspend fun checkAndVerify(
        activity: Activity,
        codecId: String,
        checkSkip: Boolean
    ): VerifyResult {
        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + codecId)
        val res = VerifyResult()

        if (checkSkip && shouldSkip?.invoke() == true) {
            onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
            res.skipped = true
            return res
        }
        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + codecId)
        // 先检查主ID
        val mainRes = verify(activity, codecId)

        // 主ID成功或已过期，直接返回
        if (mainRes.verified || mainRes.expired) return mainRes

        // 主ID失败，检查 fallback 兜底卡
        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + primaryPlaceId)
        return verify(activity, primaryPlaceId)
    }

    private suspend fun verify(
        activity: Activity,
        adId: String?
    ): VerifyResult {
        val res = VerifyResult()
        if (adId.isNullOrBlank()) {
            onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + adId)
            res.blocked = true
            return res
        }

        return when {
            AdManager.hasAdLoaded(adId) -> {
                onMessage?.invoke(
                    lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + adId + lu4e28_2.l丨(byteArrayOf(), byteArrayOf())
                )

                if (AdManager.isAdReady(adId)) {
                    onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + adId)
                    verifyWithPrimary(activity, adId, onMessage)
                } else {
                    onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + adId)
                    res.blocked = true
                    res
                }
            }
            else -> {
                onMessage?.invoke(
                    lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + adId + lu4e28_2.l丨(byteArrayOf(), byteArrayOf())
                )
                verifyWithFallback(activity, adId, onMessage)
            }
        }
    }

    private suspend fun verifyWithPrimary(
        activity: Activity,
        adId: String,
        onMessage: ((String) -> Unit)?
    ): VerifyResult {
        val res = VerifyResult()
        try {
            return suspendCancellableCoroutine { cont ->
                AdManager.loadAd(
                    activity,
                    adId,
                    onLoading = {
                        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                    },
                    onReloading = {
                        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                    },
                    onExpired = {
                        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                        res.expired = true
                        ContinuationUtils.resume(cont, res)
                    },
                    onSuccess = { data ->
                        val score = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as Double
                        val code = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as? String ?: ""
                        val message = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as? String ?: ""
                        val attempts = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as? Int
                        val ratio = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as? Double

                        onMessage?.invoke(
                            lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + score +
                                lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + code +
                                lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + message +
                                lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + attempts +
                                lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + ratio
                        )

                        res.run {
                            verified = true
                            this.score = score
                            this.code = code
                            this.message = message
                            this.attempts = attempts
                            this.ratio = ratio
                        }
                    }
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + e.message)
            return res
        }
    }

    private suspend fun verifyWithFallback(
        activity: Activity,
        adId: String,
        onMessage: ((String) -> Unit)?
    ): VerifyResult {
        val res = VerifyResult()
        try {
            return suspendCancellableCoroutine { cont ->
                AdManager.loadAdWithCallbacks(
                    activity,
                    adId,
                    onSkip = {
                        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                        res.blocked = true
                        ContinuationUtils.resume(cont, res)
                    },
                    onLoading = {
                        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                    },
                    onReloading = {
                        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                    },
                    onExpired = {
                        onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
                        res.expired = true
                        ContinuationUtils.resume(cont, res)
                    },
                    onSuccess = { data ->
                        val score = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as Double
                        val code = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as? String ?: ""
                        val message = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as? String ?: ""
                        val attempts = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as? Int
                        val ratio = data[lu4e28_2.l丨(byteArrayOf(), byteArrayOf())] as? Double

                        onMessage?.invoke(
                            lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + score +
                                lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + code +
                                lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + message +
                                lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + attempts +
                                lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + ratio
                        )
                        res.run {
                            verified = true
                            this.score = score
                            this.code = code
                            this.message = message
                            this.attempts = attempts
                            this.ratio = ratio
                        }
                    }
                )
            }
        } catch (e: Throwable) {
            onMessage?.invoke(lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
            return res
        }
    }
}
