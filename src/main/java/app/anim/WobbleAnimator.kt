package app.anim

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import codec.StringDecoder

object WobbleAnimator {
    // 存储所有 View 对应的动画实例（key=View的hashCode）
    @JvmField
    val animators = mutableMapOf<Int, ObjectAnimator>()

    /**
     * 对指定 View 执行左右摇晃动画（摆动幅度逐渐衰减回 0）
     * @param view 要执行动画的目标View
     * @return 当前执行的动画实例（可手动管理）
     */
    fun wobble(view: View): ObjectAnimator {
        // 1. 取消该 View 之前的动画（防止叠加）
        cancelWobble(view)

        // 2. 初始化动画（单动画实例，控制节奏）
        // 关键帧：0 → 10 → -10 → 6 → -6 → 3 → -3 → 0
        val animator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0f, 10f, -10f, 6f, -6f, 3f, -3f, 0f
        ).apply {
            duration = 1200  // 单次摇晃周期
            repeatMode = ObjectAnimator.RESTART  // 循环重启
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            interpolator = AccelerateDecelerateInterpolator() // 两端慢中间快（自然摇晃）

            // 设置中心点（绕View中心，避免偏心）
            view.measure(0, 0)
            view.pivotX = view.measuredWidth / 2f  // 中心X
            view.pivotY = view.measuredHeight / 2f // 中心Y
        }

        // 3. 启动动画
        animator.start()
        // 4. 存储动画实例（方便后续管理）
        animators[view.hashCode()] = animator
        return animator
    }

    /**
     * 取消指定 View 的动画
     * @param view 要取消动画的View
     */
    fun cancelWobble(view: View) {
        val animator = animators[view.hashCode()]
        animator?.cancel()
        animators.remove(view.hashCode())
        view.rotation = 0f // 重置旋转角度
    }


}
