/*
 * Runs an endless keyframe pulse on a view, using two identical property animators played together
 * in one AnimatorSet. It keeps one set per view in a map keyed by the view's hashCode.
 * postScalePulse defers the work with view.post. runScalePulse first calls resetScale, so a new
 * pulse on the same view replaces the old one instead of stacking on it.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import codec.StringDecoder

object ScalePulseAnimator {
    // 存储所有View的动画实例（key=View的hashCode）
    @JvmField
    val animators = mutableMapOf<Int, Animator>()

    /**
     * 核心方法：执行View宽高的缩放起伏动画（关键帧 1 → maxWidthScale → maxHeightScale）
     * @param view 要执行动画的View
     * @param maxWidthScale 第二个关键帧的缩放倍数
     * @param maxHeightScale 最后一个关键帧的缩放倍数
     * @param duration 单次执行时长
     * @param repeatMode 重复模式（RESTART=重新开始，REVERSE=往返）
     */
    private fun runScalePulse(
        view: View,
        maxWidthScale: Float,
        maxHeightScale: Float,
        duration: Long,
        repeatMode: Int,
    ) {
        // 1. 取消该View之前的动画（避免动画叠加）
        resetScale(view)

        // 2. 构建第一个缩放动画（1→maxWidthScale→maxHeightScale）
        val firstAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1.0f,             // 初始倍数（基准1倍，保持原View宽高）
            maxWidthScale,
            maxHeightScale
        ).apply {
            this.duration = duration // 单次执行时长
            this.repeatMode = repeatMode // 重复模式（RESTART/REVERSE）
            // Each animator repeats forever. With the defaults (1000 ms, REVERSE), values run 1 →
            // 1.0 → 1.08 in one second, then 1.08 → 1.0 → 1 in the next.
            this.repeatCount = ObjectAnimator.INFINITE// 无限循环
            interpolator =
                AccelerateDecelerateInterpolator() // 动画加速/减速效果（更平滑）
        }

        // 3. 构建第二个缩放动画（同样的关键帧）
        val secondAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1.0f,             // 初始倍数（基准1倍，保持原View宽高）
            maxWidthScale,
            maxHeightScale
        ).apply {
            this.duration = duration // 单次执行时长
            this.repeatMode = repeatMode // 重复模式（RESTART/REVERSE）
            this.repeatCount = ObjectAnimator.INFINITE// 无限循环
            interpolator =
                AccelerateDecelerateInterpolator() // 动画加速/减速效果（更平滑）
        }

        // 4. 合并两个动画到同一个AnimatorSet，实现同步
        val animatorSet = AnimatorSet().apply {
            // Both children start together, and only the set is stored, so cancelling it in
            // resetScale stops both.
            this.playTogether(firstAnimator, secondAnimator)
        }

        // 5. 启动动画
        animatorSet.start()
        // 6. 存储动画实例
        animators[view.hashCode()] = animatorSet
    }

    /**
     * 重置指定View的缩放动画
     * @param view 要重置的View
     */
    fun resetScale(view: View) {
        val animator = animators[view.hashCode()]
        animator?.cancel()
        // The entry is removed even when nothing was stored, so resetting a view that never pulsed
        // still just sets scaleX and scaleY to 1.
        animators.remove(view.hashCode())
        // 恢复View初始宽高
        view.scaleX = 1.0f
        view.scaleY = 1.0f
    }

    fun postScalePulse(
        view: View,
        duration: Long = 1000,
        maxWidthScale: Float = 1.0f,
        maxHeightScale: Float = 1.08f,
        repeatMode: Int = ObjectAnimator.REVERSE
    ) {
        // This runs later from the view's message queue on the UI thread, not inside the caller.
        view.post {
            runScalePulse(view, maxWidthScale, maxHeightScale, duration, repeatMode)
        }
    }


}
