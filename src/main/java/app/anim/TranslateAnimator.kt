package app.anim

import android.animation.ObjectAnimator
import android.view.View
import codec.StringDecoder

object TranslateAnimator {
    // 存储所有View的动画实例（key=View的hashCode）
    @JvmField
    val animators = mutableMapOf<Int, ObjectAnimator>()

    /**
     * 核心方法：根据starY/endY对指定View执行往返平移动画
     * @param view 目标View
     * @param starY 动画起始值（默认0）
     * @param endY 动画结束值（默认20）
     * @return 最新的动画实例（可手动管理）
     */
    fun translate(view: View, starY: Float = 0f, endY: Float = 20f): ObjectAnimator {
        // 1. 取消该View之前的动画（防止叠加）
        resetTranslation(view)

        // 2. 初始化平移动画
        val animator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            starY,  // 起始位移
            endY    // 结束位移
        ).apply {
            duration = 800  // 单次平移时长
            repeatMode = ObjectAnimator.REVERSE  // 往返模式
            repeatCount = ObjectAnimator.INFINITE // 无限循环
        }

        // 3. 启动动画
        animator.start()
        // 4. 存储动画实例
        animators[view.hashCode()] = animator
        return animator
    }

    /**
     * 重置指定View的平移动画
     * @param view 要重置的View
     */
    fun resetTranslation(view: View) {
        val animator = animators[view.hashCode()]
        animator?.cancel()
        animators.remove(view.hashCode())
        // 恢复View的初始位移
        view.translationY = 0f
    }

    fun cancelAll(vararg view: View) {
        view.forEach {
            resetTranslation(it)
        }
    }

    /**
     * 批量执行平移动画
     * @param views 多个View
     * @param starY 起始值
     * @param endY 结束值
     */
    fun translateAll(views: Array<View>, starY: Float = 0f, endY: Float = 20f) {
        views.forEach {
            translate(it, starY, endY)
        }
    }
}
